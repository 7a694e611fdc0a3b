/*
 * Connects the product page activity to its layout: twenty-two views go into activity fields, and
 * two click handlers are wired. One handler sits on the rating image, which is also a field, and
 * one on the share view, which is not. The binding keeps its own references to both clickable
 * views, because unbind removes their listeners after the fields are cleared. unbind clears fields
 * first and listeners second, and runs only once.
 */
package com.evderia.thinkdirtyapp;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActivityProductPage_ViewBinding implements Unbinder {
  private ActivityProductPage target;

  /**
   * Holds the rating image as a plain View, so unbind can detach its listener after
   * target.imageRating is nulled.
   */
  private View imageRatingView;

  /**
   * The share view is never stored on the activity, so this is the only reference used to remove
   * its listener.
   */
  private View shareProductView;

  public ActivityProductPage_ViewBinding(ActivityProductPage target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners capture it. They keep calling this instance
   * after unbind clears the field, until their listeners are removed.
   */
  public ActivityProductPage_ViewBinding(final ActivityProductPage target, View source) {
    this.target = target;

    View view;
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", FrameLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    target.textBrand = Utils.findRequiredViewAsType(source, R.id.textBrand, "field 'textBrand'", TextView.class);
    target.textVolume = Utils.findRequiredViewAsType(source, R.id.textVolume, "field 'textVolume'", TextView.class);
    target.textLikes = Utils.findRequiredViewAsType(source, R.id.textLikes, "field 'textLikes'", TextView.class);
    target.textBookmark = Utils.findRequiredViewAsType(source, R.id.textBookmark, "field 'textBookmark'", TextView.class);
    // The view is looked up once and used twice: castView checks that it is an ImageView for the
    // field, and the untyped view gets the click listener. The description names both uses, so a
    // missing view's error mentions the handler too.
    view = Utils.findRequiredView(source, R.id.imageRating, "field 'imageRating' and method 'onRatingClicked'");
    target.imageRating = Utils.castView(view, R.id.imageRating, "field 'imageRating'", ImageView.class);
    imageRatingView = view;
    // Clicks are debounced, so a second tap before the main thread re-enables clicking does not
    // call onRatingClicked again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRatingClicked();
      }
    });
    target.icon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'icon'", ImageView.class);
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", RadioButton.class);
    target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radio2'", RadioButton.class);
    target.radio3 = Utils.findRequiredViewAsType(source, R.id.radio3, "field 'radio3'", RadioButton.class);
    target.likeToggle = Utils.findRequiredViewAsType(source, R.id.toggleLiked, "field 'likeToggle'", ToggleButton.class);
    // listsToggle is bound as a Button while likeToggle is a ToggleButton, so the two IDs accept
    // different widget types.
    target.listsToggle = Utils.findRequiredViewAsType(source, R.id.toggleLists, "field 'listsToggle'", Button.class);
    target.userReviewButton = Utils.findRequiredViewAsType(source, R.id.userReviewButton, "field 'userReviewButton'", Button.class);
    target.sponsored = Utils.findRequiredViewAsType(source, R.id.productSponsored, "field 'sponsored'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.onesignal.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.cornerSponsored = Utils.findRequiredViewAsType(source, R.id.cornerSponsored, "field 'cornerSponsored'", ImageView.class);
    target.firstTimeWalkthrough = Utils.findRequiredViewAsType(source, R.id.firstTimeWalkthrough, "field 'firstTimeWalkthrough'", LinearLayout.class);
    target.userRatingProgress = Utils.findRequiredViewAsType(source, R.id.userRatingProgress, "field 'userRatingProgress'", RatingBar.class);
    target.userAverageRating = Utils.findRequiredViewAsType(source, R.id.userAverageRating, "field 'userAverageRating'", TextView.class);
    target.reviewsCount = Utils.findRequiredViewAsType(source, R.id.reviewsCount, "field 'reviewsCount'", TextView.class);
    // Only the click matters for shareProduct, so findRequiredView is used without a type check
    // and any View is accepted.
    view = Utils.findRequiredView(source, R.id.shareProduct, "method 'onShareViewClicked'");
    shareProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ActivityProductPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.pager = null;
    target.textName = null;
    target.textBrand = null;
    target.textVolume = null;
    target.textLikes = null;
    target.textBookmark = null;
    target.imageRating = null;
    target.icon = null;
    target.radio1 = null;
    target.radio2 = null;
    target.radio3 = null;
    target.likeToggle = null;
    target.listsToggle = null;
    target.userReviewButton = null;
    target.sponsored = null;
    target.toolbar = null;
    target.cornerSponsored = null;
    target.firstTimeWalkthrough = null;
    target.userRatingProgress = null;
    target.userAverageRating = null;
    target.reviewsCount = null;

    // If construction throws, no instance is returned, so both saved views are always set when
    // unbind can run.
    imageRatingView.setOnClickListener(null);
    imageRatingView = null;
    shareProductView.setOnClickListener(null);
    shareProductView = null;
  }
}
