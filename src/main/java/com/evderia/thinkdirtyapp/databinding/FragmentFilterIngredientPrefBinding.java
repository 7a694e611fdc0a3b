/*
 * Binds fragment_filter_ingredient_pref: a ConstraintLayout root with a title row (titleContainer,
 * titleText, expand) and a ConstraintLayout named contentContainer. It also holds two ChipGroups
 * (includeList, excludeList), each with its own title TextView, and wraps an included
 * premium_blocker layout in a FragmentPremiumBlockerBinding. inflate creates the tree and passes
 * it to bind. bind looks up nine ids in alphabetical order and builds the object through the
 * private constructor only when all are found; otherwise it throws, naming the first missing id.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.evderia.thinkdirtyapp.R;

public final class FragmentFilterIngredientPrefBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; distinct from contentContainer, which is a separate
   * ConstraintLayout found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentContainer;

  /**
   * Held as found in the layout; this class adds no chips to either group.
   */
  @NonNull
  public final ChipGroup excludeList;

  @NonNull
  public final TextView excludeTitleText;

  @NonNull
  public final ImageView expand;

  @NonNull
  public final ChipGroup includeList;

  @NonNull
  public final TextView includeTitleText;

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
   * Parameters follow the alphabetical field order, matching the order bind passes its values in.
   */
  private FragmentFilterIngredientPrefBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentContainer, @NonNull ChipGroup excludeList,
      @NonNull TextView excludeTitleText, @NonNull ImageView expand,
      @NonNull ChipGroup includeList, @NonNull TextView includeTitleText,
      @NonNull FragmentPremiumBlockerBinding premiumBlocker,
      @NonNull ConstraintLayout titleContainer, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.excludeList = excludeList;
    this.excludeTitleText = excludeTitleText;
    this.expand = expand;
    this.includeList = includeList;
    this.includeTitleText = includeTitleText;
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
  public static FragmentFilterIngredientPrefBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterIngredientPrefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the root's layout params here; attaching afterwards requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_filter_ingredient_pref, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterIngredientPrefBinding bind(@NonNull View rootView) {
    int id;
    // Lookups start with content_container and id always holds the one last tried; for example, if
    // content_container and exclude_list exist but exclude_title_text does not, the exception
    // names exclude_title_text and the remaining six ids are never checked.
    missingId: {
      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.exclude_list;
      ChipGroup excludeList = ViewBindings.findChildViewById(rootView, id);
      if (excludeList == null) {
        break missingId;
      }

      id = R.id.exclude_title_text;
      TextView excludeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (excludeTitleText == null) {
        break missingId;
      }

      id = R.id.expand;
      ImageView expand = ViewBindings.findChildViewById(rootView, id);
      if (expand == null) {
        break missingId;
      }

      id = R.id.include_list;
      ChipGroup includeList = ViewBindings.findChildViewById(rootView, id);
      if (includeList == null) {
        break missingId;
      }

      id = R.id.include_title_text;
      TextView includeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleText == null) {
        break missingId;
      }

      id = R.id.premium_blocker;
      // Fetched as a plain View because only its presence matters at this level.
      View premiumBlocker = ViewBindings.findChildViewById(rootView, id);
      if (premiumBlocker == null) {
        break missingId;
      }
      // Bound before title_container and title_text are checked, so anything the nested bind
      // throws reaches the caller before a later missing-id error could.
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

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new FragmentFilterIngredientPrefBinding((ConstraintLayout) rootView, contentContainer,
          excludeList, excludeTitleText, expand, includeList, includeTitleText, binding_premiumBlocker,
          titleContainer, titleText);
    }
    // Maps the failing id to its resource name and reports it as a NullPointerException, rather
    // than returning a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
