/*
 * Holds typed references to the views of the fragment_filter_sort_by layout, so callers can skip
 * repeated id lookups. A caller either inflates the layout through one of the inflate overloads,
 * which hand the new tree to bind, or calls bind on a tree it already has. bind resolves every
 * required child by id, wraps the included premium blocker in its own nested binding, and passes
 * the results to the private constructor, which sets the final fields once. A missing view stops
 * binding with a NullPointerException that names the missing id.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class FragmentFilterSortByBinding implements ViewBinding {
  /**
   * The layout's top view is kept private and handed out only through getRoot, which returns it
   * typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView expand;

  @NonNull
  public final RadioButton featured;

  @NonNull
  public final RadioButton meterHighLow;

  @NonNull
  public final RadioButton meterLowHigh;

  /**
   * Nested binding for the included premium blocker layout, so its inner views are reached through
   * this field rather than through a bare View.
   */
  @NonNull
  public final FragmentPremiumBlockerBinding premiumBlocker;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RadioButton userReviews;

  /**
   * Private, so instances come only from bind, which has already checked that no view argument is
   * null.
   */
  private FragmentFilterSortByBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView expand,
      @NonNull RadioButton featured, @NonNull RadioButton meterHighLow,
      @NonNull RadioButton meterLowHigh, @NonNull FragmentPremiumBlockerBinding premiumBlocker,
      @NonNull RadioGroup radioGroup, @NonNull ConstraintLayout titleContainer,
      @NonNull TextView titleText, @NonNull RadioButton userReviews) {
    this.rootView = rootView;
    this.expand = expand;
    this.featured = featured;
    this.meterHighLow = meterHighLow;
    this.meterLowHigh = meterLowHigh;
    this.premiumBlocker = premiumBlocker;
    this.radioGroup = radioGroup;
    this.titleContainer = titleContainer;
    this.titleText = titleText;
    this.userReviews = userReviews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterSortByBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the result is a detached root whose layout
    // params come from no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterSortByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are resolved against it, but false stops
    // the inflater from attaching; the addView below attaches it instead. If attachToParent is
    // true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_filter_sort_by, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterSortByBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order and id is set before each one, so a break leaves id holding the
    // first missing view. For example, with featured and userReviews both absent, only featured is
    // reported.
    missingId: {
      id = R.id.expand;
      ImageView expand = ViewBindings.findChildViewById(rootView, id);
      if (expand == null) {
        break missingId;
      }

      id = R.id.featured;
      RadioButton featured = ViewBindings.findChildViewById(rootView, id);
      if (featured == null) {
        break missingId;
      }

      id = R.id.meter_high_low;
      RadioButton meterHighLow = ViewBindings.findChildViewById(rootView, id);
      if (meterHighLow == null) {
        break missingId;
      }

      id = R.id.meter_low_high;
      RadioButton meterLowHigh = ViewBindings.findChildViewById(rootView, id);
      if (meterLowHigh == null) {
        break missingId;
      }

      id = R.id.premium_blocker;
      // Found as a plain View because the next line wraps the include's root in its own binding.
      View premiumBlocker = ViewBindings.findChildViewById(rootView, id);
      if (premiumBlocker == null) {
        break missingId;
      }
      // Runs before the radio_group lookup, so an exception thrown here surfaces ahead of any
      // later missing view.
      FragmentPremiumBlockerBinding binding_premiumBlocker = FragmentPremiumBlockerBinding.bind(premiumBlocker);

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.title_container;
      ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.user_reviews;
      RadioButton userReviews = ViewBindings.findChildViewById(rootView, id);
      if (userReviews == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new FragmentFilterSortByBinding((ConstraintLayout) rootView, expand, featured,
          meterHighLow, meterLowHigh, binding_premiumBlocker, radioGroup, titleContainer, titleText,
          userReviews);
    }
    // Converts the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
