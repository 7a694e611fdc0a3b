/*
 * Holds typed references to the welcome screen's views so that callers need not look each one up
 * by ID. An instance comes either from inflate, which builds the tree from
 * R.layout.activity_welcome and passes it on, or from bind on a tree that already exists. bind
 * finds every required view and wraps the Google sign-in area in its own nested binding. All
 * fields are final and set once, and getRoot hands back the top of the tree.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evderia.thinkdirtyapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for activity_welcome: the slides with their indicator, the sign-in choices and skip.
 */
public final class ActivityWelcomeBinding implements ViewBinding {
  /**
   * The top view of the bound tree. It is private and reached only through getRoot, which the
   * ViewBinding interface uses to hand it out.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout environmentSelector;

  /**
   * Not a view but the binding of the included sign-in layout, built in bind from the view whose
   * ID is google_sign_in_view.
   */
  @NonNull
  public final ViewGoogleSignInBinding googleSignInView;

  @NonNull
  public final MaterialButton nextBtn;

  @NonNull
  public final TextView otherSignInOptions;

  /**
   * A ConstraintLayout Group, whose visibility setting is applied to each view it references.
   */
  @NonNull
  public final Group signInGroup;

  @NonNull
  public final TextView skip;

  @NonNull
  public final TabLayout slideIndicator;

  @NonNull
  public final TextView termsText;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityWelcomeBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout environmentSelector, @NonNull ViewGoogleSignInBinding googleSignInView, @NonNull MaterialButton nextBtn, @NonNull TextView otherSignInOptions, @NonNull Group signInGroup, @NonNull TextView skip, @NonNull TabLayout slideIndicator, @NonNull TextView termsText, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.environmentSelector = environmentSelector;
    this.googleSignInView = googleSignInView;
    this.nextBtn = nextBtn;
    this.otherSignInOptions = otherSignInOptions;
    this.signInGroup = signInGroup;
    this.skip = skip;
    this.slideIndicator = slideIndicator;
    this.termsText = termsText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // parameters. The addView below does the attaching. With true, inflate would return the parent
    // rather than the layout's root, and bind would be handed the wrong view.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break it names the first view
    // that was not found.
    int id;
    // Each of the nine lookups breaks out of this block on null. Only when all succeed does
    // control reach the return inside it.
    missingId: {
      id = R.id.environment_selector;
      FrameLayout environmentSelector = ViewBindings.findChildViewById(rootView, id);
      if (environmentSelector == null) {
        break missingId;
      }

      id = R.id.google_sign_in_view;
      View googleSignInView = ViewBindings.findChildViewById(rootView, id);
      if (googleSignInView == null) {
        break missingId;
      }
      // Anything ViewGoogleSignInBinding.bind throws propagates out of this method before the
      // later lookups run.
      ViewGoogleSignInBinding binding_googleSignInView = ViewGoogleSignInBinding.bind(googleSignInView);

      id = R.id.next_btn;
      MaterialButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.other_sign_in_options;
      TextView otherSignInOptions = ViewBindings.findChildViewById(rootView, id);
      if (otherSignInOptions == null) {
        break missingId;
      }

      id = R.id.sign_in_group;
      Group signInGroup = ViewBindings.findChildViewById(rootView, id);
      if (signInGroup == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.slide_indicator;
      TabLayout slideIndicator = ViewBindings.findChildViewById(rootView, id);
      if (slideIndicator == null) {
        break missingId;
      }

      id = R.id.terms_text;
      TextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root type fails here with a
      // ClassCastException.
      return new ActivityWelcomeBinding((ConstraintLayout) rootView, environmentSelector, binding_googleSignInView, nextBtn, otherSignInOptions, signInGroup, skip, slideIndicator, termsText, viewPager);
    }
    // Example: if next_btn is absent, id was last set to R.id.next_btn, so the message ends with a
    // resource name of the form package:id/next_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
