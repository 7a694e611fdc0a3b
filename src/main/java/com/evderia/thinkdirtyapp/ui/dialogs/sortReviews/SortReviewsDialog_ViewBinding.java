/*
 * Assigns SortReviewsDialog's six view fields by id from an inflated layout and clears them on
 * unbind. The constructor fails fast through findRequiredViewAsType when an id is missing or has
 * the wrong widget type, and the error names the field. unbind nulls the back-reference first, so
 * a second call throws instead of running again.
 */
package com.evderia.thinkdirtyapp.ui.dialogs.sortReviews;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evderia.thinkdirtyapp.R;

public class SortReviewsDialog_ViewBinding implements Unbinder {
  private SortReviewsDialog target;

  public SortReviewsDialog_ViewBinding(SortReviewsDialog target, View source) {
    this.target = target;

    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
    target.sortRadioGroup = Utils.findRequiredViewAsType(source, R.id.sortRadioGroup, "field 'sortRadioGroup'", RadioGroup.class);
    target.mostUseful = Utils.findRequiredViewAsType(source, R.id.mostUseful, "field 'mostUseful'", RadioButton.class);
    target.newest = Utils.findRequiredViewAsType(source, R.id.newest, "field 'newest'", RadioButton.class);
    target.oldest = Utils.findRequiredViewAsType(source, R.id.oldest, "field 'oldest'", RadioButton.class);
  }

  @Override
  public void unbind() {
    SortReviewsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancel = null;
    target.submit = null;
    target.sortRadioGroup = null;
    target.mostUseful = null;
    target.newest = null;
    target.oldest = null;
  }
}
