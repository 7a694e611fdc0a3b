/*
 * Binds fragment_filter_dirty_meter: a ConstraintLayout root with a title row (titleContainer,
 * titleText, expand), a LinearLayout contentContainer and four AppCompatCheckBox fields (clean,
 * half, dirty, nr). It also wraps an included premium_blocker layout in a
 * FragmentPremiumBlockerBinding. inflate creates the tree and passes it to bind. bind checks nine
 * ids in alphabetical order, binds the included layout right after finding it, and builds the
 * object through the private constructor only when every view is present.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class FragmentFilterDirtyMeterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four checkboxes are independent fields; nothing in this class links their checked states,
   * so any number of them may be checked at once.
   */
  @NonNull
  public final AppCompatCheckBox clean;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final AppCompatCheckBox dirty;

  @NonNull
  public final ImageView expand;

  @NonNull
  public final AppCompatCheckBox half;

  @NonNull
  public final AppCompatCheckBox nr;

  /**
   * A nested binding rather than a View; the blocker's views are reached through it.
   */
  @NonNull
  public final FragmentPremiumBlockerBinding premiumBlocker;

  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter order matches the alphabetical field order that bind passes values in.
   */
  private FragmentFilterDirtyMeterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox clean, @NonNull LinearLayout contentContainer,
      @NonNull AppCompatCheckBox dirty, @NonNull ImageView expand, @NonNull AppCompatCheckBox half,
      @NonNull AppCompatCheckBox nr, @NonNull FragmentPremiumBlockerBinding premiumBlocker,
      @NonNull ConstraintLayout titleContainer, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.clean = clean;
    this.contentContainer = contentContainer;
    this.dirty = dirty;
    this.expand = expand;
    this.half = half;
    this.nr = nr;
    this.premiumBlocker = premiumBlocker;
    this.titleContainer = titleContainer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterDirtyMeterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterDirtyMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is off during inflation so parent only supplies layout params; a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_filter_dirty_meter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterDirtyMeterBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id last tried, so the first gap ends binding; for example, if clean,
    // content_container and dirty exist but expand does not, the exception names expand and half,
    // nr and the rest are never checked.
    missingId: {
      id = R.id.clean;
      AppCompatCheckBox clean = ViewBindings.findChildViewById(rootView, id);
      if (clean == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.dirty;
      AppCompatCheckBox dirty = ViewBindings.findChildViewById(rootView, id);
      if (dirty == null) {
        break missingId;
      }

      id = R.id.expand;
      ImageView expand = ViewBindings.findChildViewById(rootView, id);
      if (expand == null) {
        break missingId;
      }

      id = R.id.half;
      AppCompatCheckBox half = ViewBindings.findChildViewById(rootView, id);
      if (half == null) {
        break missingId;
      }

      id = R.id.nr;
      AppCompatCheckBox nr = ViewBindings.findChildViewById(rootView, id);
      if (nr == null) {
        break missingId;
      }

      id = R.id.premium_blocker;
      // Fetched as a plain View; only presence is checked before handing it to the nested bind.
      View premiumBlocker = ViewBindings.findChildViewById(rootView, id);
      if (premiumBlocker == null) {
        break missingId;
      }
      // Bound before title_container and title_text are checked, so anything the nested bind
      // throws surfaces ahead of a later missing-id error.
      FragmentPremiumBlockerBinding binding_premiumBlocker = FragmentPremiumBlockerBinding.bind(premiumBlocker);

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

      // Requires a ConstraintLayout root; any other root type raises ClassCastException.
      return new FragmentFilterDirtyMeterBinding((ConstraintLayout) rootView, clean, contentContainer,
          dirty, expand, half, nr, binding_premiumBlocker, titleContainer, titleText);
    }
    // The message carries the resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
