/*
 * Copies the review screen's views into ActivityReviewProduct fields with ButterKnife, and later
 * clears them. The one-argument constructor searches the window's decor view, while the
 * two-argument one searches any given root. Because of that, binding must happen after the layout
 * has been set.
 */
package com.evderia.thinkdirtyapp;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ActivityReviewProduct_ViewBinding implements Unbinder {
  private ActivityReviewProduct target;

  public ActivityReviewProduct_ViewBinding(ActivityReviewProduct target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityReviewProduct_ViewBinding(ActivityReviewProduct target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, if the id is missing
    // under source or the view has another type. Construction stops at the first failure, and
    // fields already assigned stay set.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    target.tagsList = Utils.findRequiredViewAsType(source, R.id.tagsList, "field 'tagsList'", RecyclerView.class);
    target.tag_Count = Utils.findRequiredViewAsType(source, R.id.tag_count, "field 'tag_Count'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.recommendationGroup = Utils.findRequiredViewAsType(source, R.id.recommendationGroup, "field 'recommendationGroup'", RadioGroup.class);
    target.notRecommended = Utils.findRequiredViewAsType(source, R.id.notRecommended, "field 'notRecommended'", RadioButton.class);
    target.recommended = Utils.findRequiredViewAsType(source, R.id.recommended, "field 'recommended'", RadioButton.class);
    target.reviewTitle = Utils.findRequiredViewAsType(source, R.id.reviewTitle, "field 'reviewTitle'", EditText.class);
    target.reviewBody = Utils.findRequiredViewAsType(source, R.id.reviewBody, "field 'reviewBody'", EditText.class);
  }

  @Override
  public void unbind() {
    ActivityReviewProduct target = this.target;
    // unbind works only once: it nulls this.target before clearing, so a second call finds null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.tagsList = null;
    target.tag_Count = null;
    target.ratingBar = null;
    target.recommendationGroup = null;
    target.notRecommended = null;
    target.recommended = null;
    target.reviewTitle = null;
    target.reviewBody = null;
  }
}
