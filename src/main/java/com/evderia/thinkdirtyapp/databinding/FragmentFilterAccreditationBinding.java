/*
 * Binds fragment_filter_accreditation: a ConstraintLayout root with a title row (titleContainer,
 * titleText, expand), a filterBy label, a RadioGroup and three RadioButtons (all, featured,
 * verified). It also binds an included premium_blocker layout, wrapped in its own
 * FragmentPremiumBlockerBinding. inflate builds the tree and passes it to bind. bind checks the
 * nine children in a fixed order, binds the included layout as soon as it is found, and calls the
 * private constructor only when every lookup has succeeded.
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

public final class FragmentFilterAccreditationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton all;

  @NonNull
  public final ImageView expand;

  @NonNull
  public final RadioButton featured;

  @NonNull
  public final TextView filterBy;

  /**
   * A nested binding rather than a View; the blocker's views are reached through it.
   */
  @NonNull
  public final FragmentPremiumBlockerBinding premiumBlocker;

  /**
   * The group and its buttons are stored as separate fields; no selection state is kept in this
   * class, so the checked button is read from the views themselves.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RadioButton verified;

  /**
   * Parameters follow the alphabetical order of the fields, which is the order bind passes them
   * in.
   */
  private FragmentFilterAccreditationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton all, @NonNull ImageView expand, @NonNull RadioButton featured,
      @NonNull TextView filterBy, @NonNull FragmentPremiumBlockerBinding premiumBlocker,
      @NonNull RadioGroup radioGroup, @NonNull ConstraintLayout titleContainer,
      @NonNull TextView titleText, @NonNull RadioButton verified) {
    this.rootView = rootView;
    this.all = all;
    this.expand = expand;
    this.featured = featured;
    this.filterBy = filterBy;
    this.premiumBlocker = premiumBlocker;
    this.radioGroup = radioGroup;
    this.titleContainer = titleContainer;
    this.titleText = titleText;
    this.verified = verified;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterAccreditationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterAccreditationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is off during inflation so parent only supplies layout params; attaching afterwards
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_filter_accreditation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterAccreditationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run alphabetically by id and id always holds the one last tried; for example, if
    // all, expand and featured exist but filter_by does not, the exception names filter_by and
    // later ids are never checked.
    missingId: {
      id = R.id.all;
      RadioButton all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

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

      id = R.id.filter_by;
      TextView filterBy = ViewBindings.findChildViewById(rootView, id);
      if (filterBy == null) {
        break missingId;
      }

      id = R.id.premium_blocker;
      // Fetched as a plain View because only its presence is checked at this level.
      View premiumBlocker = ViewBindings.findChildViewById(rootView, id);
      if (premiumBlocker == null) {
        break missingId;
      }
      // Bound before radio_group is looked up, so if both the included layout's bind and a later
      // lookup would fail, the caller sees whatever the nested bind throws.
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

      id = R.id.verified;
      RadioButton verified = ViewBindings.findChildViewById(rootView, id);
      if (verified == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; another root type throws ClassCastException.
      return new FragmentFilterAccreditationBinding((ConstraintLayout) rootView, all, expand,
          featured, filterBy, binding_premiumBlocker, radioGroup, titleContainer, titleText,
          verified);
    }
    // The first missing id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
