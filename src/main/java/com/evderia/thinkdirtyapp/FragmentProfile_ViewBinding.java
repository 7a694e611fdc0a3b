/*
 * Binds the profile screen's views to a FragmentProfile and routes six clickable views to its
 * handler methods. The constructor first lets the parent bind the unregistered-user views. It then
 * looks up each required view by id, casting it where the field has a narrower type, and attaches
 * a debouncing listener that calls the matching handler. Each clickable view is also kept in a
 * private field, so unbind can detach its listener after the fragment's fields are nulled. unbind
 * may run only once, and the parent is released last.
 */
package com.evderia.thinkdirtyapp;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evderia.thinkdirtyapp.ui.UnregisteredUserFragment_ViewBinding;

public class FragmentProfile_ViewBinding extends UnregisteredUserFragment_ViewBinding {
  private FragmentProfile target;

  /**
   * These views are kept only so unbind can remove the click listeners. The fragment's fields are
   * nulled before that step, so these references are the only way back to the views.
   */
  private View shelfProductsView;
  private View shelfRatingView;
  private View editProfileView;
  private View badgeContainerView;
  private View likesContainerView;
  private View historyContainerView;

  public FragmentProfile_ViewBinding(final FragmentProfile target, View source) {
    super(target, source);

    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    View view;
    // findRequiredView and castView are split here because the same view is both stored in a field
    // and given a listener. The description string names both uses and appears in the error raised
    // when the id is absent.
    view = Utils.findRequiredView(source, R.id.shelfProducts, "field 'buttonProducts' and method 'onShelfClicked'");
    target.buttonProducts = Utils.castView(view, R.id.shelfProducts, "field 'buttonProducts'", RadioButton.class);
    shelfProductsView = view;
    // DebouncingOnClickListener ignores further clicks until it has re-enabled itself after the
    // current one, so a fast double tap calls onShelfClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShelfClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.shelfRating, "field 'buttonRating' and method 'onRatingsClicked'");
    target.buttonRating = Utils.castView(view, R.id.shelfRating, "field 'buttonRating'", RadioButton.class);
    shelfRatingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRatingsClicked();
      }
    });
    target.unregistered = Utils.findRequiredViewAsType(source, R.id.unregisteredProfile, "field 'unregistered'", RelativeLayout.class);
    target.profileName = Utils.findRequiredViewAsType(source, R.id.profileName, "field 'profileName'", TextView.class);
    target.profileSubtitle = Utils.findRequiredViewAsType(source, R.id.profileSubTitle, "field 'profileSubtitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.editProfileButton, "field 'editProfileButton' and method 'onEditProfileClicked'");
    target.editProfileButton = Utils.castView(view, R.id.editProfileButton, "field 'editProfileButton'", TextView.class);
    editProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditProfileClicked();
      }
    });
    target.badgeCount = Utils.findRequiredViewAsType(source, R.id.textBadgeCount, "field 'badgeCount'", TextView.class);
    target.badgeTitle = Utils.findRequiredViewAsType(source, R.id.textBadgeTitle, "field 'badgeTitle'", TextView.class);
    target.likesCount = Utils.findRequiredViewAsType(source, R.id.textLikeCount, "field 'likesCount'", TextView.class);
    target.likesTitle = Utils.findRequiredViewAsType(source, R.id.textLikeTitle, "field 'likesTitle'", TextView.class);
    target.scansCount = Utils.findRequiredViewAsType(source, R.id.textScanCount, "field 'scansCount'", TextView.class);
    target.scansTitle = Utils.findRequiredViewAsType(source, R.id.textScanTitle, "field 'scansTitle'", TextView.class);
    target.profilePic = Utils.findRequiredViewAsType(source, R.id.imageProfile, "field 'profilePic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.containerBadgeCount, "field 'badgeContainer' and method 'onBadgeCountClicked'");
    // The three count containers are stored as plain View, so no cast is needed. The same view
    // goes into the fragment field and into the private field used by unbind.
    target.badgeContainer = view;
    badgeContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBadgeCountClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.containerLikesCount, "field 'likesContainer' and method 'onLikesCountClicked'");
    target.likesContainer = view;
    likesContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLikesCountClicked();
      }
    });
    // The id containerHistoryCount and the field historyContainer lead to onScansCountClicked, so
    // a tap on the history container runs the scan-count handler.
    view = Utils.findRequiredView(source, R.id.containerHistoryCount, "field 'historyContainer' and method 'onScansCountClicked'");
    target.historyContainer = view;
    historyContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScansCountClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FragmentProfile target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.buttonProducts = null;
    target.buttonRating = null;
    target.unregistered = null;
    target.profileName = null;
    target.profileSubtitle = null;
    target.editProfileButton = null;
    target.badgeCount = null;
    target.badgeTitle = null;
    target.likesCount = null;
    target.likesTitle = null;
    target.scansCount = null;
    target.scansTitle = null;
    target.profilePic = null;
    target.badgeContainer = null;
    target.likesContainer = null;
    target.historyContainer = null;

    // Listeners are detached through the private view fields, because the matching fragment fields
    // were already set to null above. Each anonymous listener holds the fragment, so leaving it on
    // the view would keep the fragment reachable for as long as the view lives.
    shelfProductsView.setOnClickListener(null);
    shelfProductsView = null;
    shelfRatingView.setOnClickListener(null);
    shelfRatingView = null;
    editProfileView.setOnClickListener(null);
    editProfileView = null;
    badgeContainerView.setOnClickListener(null);
    badgeContainerView = null;
    likesContainerView.setOnClickListener(null);
    likesContainerView = null;
    historyContainerView.setOnClickListener(null);
    historyContainerView = null;

    // The parent unbinds last, undoing the constructor in reverse order.
    super.unbind();
  }
}
