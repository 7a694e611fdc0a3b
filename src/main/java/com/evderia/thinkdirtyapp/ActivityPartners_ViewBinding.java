/*
 * Hooks three buttons of the partners screen to ActivityPartners click handlers without storing
 * any view in the activity. The binding keeps its own references to the buttons so that unbind can
 * detach the listeners. Each listener calls the target passed to the constructor, not the field,
 * so clearing the field alone would leave the handlers reachable.
 */
package com.evderia.thinkdirtyapp;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActivityPartners_ViewBinding implements Unbinder {
  private ActivityPartners target;

  private View breastCancerFundButton;

  private View safeCosmeticsButton;

  private View donateButton;

  public ActivityPartners_ViewBinding(ActivityPartners target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityPartners_ViewBinding(final ActivityPartners target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_breast_cancer_fund, "method 'onBreastCancerClicked'");
    breastCancerFundButton = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before the main thread
    // re-enables clicking after a handled one, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBreastCancerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_safe_cosmetics, "method 'onSafeCosmeticsClicked'");
    safeCosmeticsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSafeCosmeticsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_donate, "method 'onDonateClicked'");
    donateButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDonateClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // This checks and clears the field directly. The listeners below must still be removed,
    // because they captured the constructor's target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    breastCancerFundButton.setOnClickListener(null);
    breastCancerFundButton = null;
    safeCosmeticsButton.setOnClickListener(null);
    safeCosmeticsButton = null;
    donateButton.setOnClickListener(null);
    donateButton = null;
  }
}
