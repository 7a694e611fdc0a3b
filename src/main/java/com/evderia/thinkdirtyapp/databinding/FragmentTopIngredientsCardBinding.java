/*
 * Binds the top-ingredients card: five text pairs and five progress bars, a radio group with two
 * radio buttons, an empty-shelf text, a chart container, and an included shimmer layout. Callers
 * inflate the layout or pass an existing tree to bind. bind resolves each id in a fixed order,
 * stops at the first one missing, and throws a NullPointerException with its resource name. When
 * every view is found, the views go to the private constructor, and getRoot returns the
 * ConstraintLayout root.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.evderia.thinkdirtyapp.R;

/**
 * The five bars, names and counts are separate fields rather than arrays, so code that fills them
 * in a loop has to map each index to its field itself.
 */
public final class FragmentTopIngredientsCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearProgressIndicator bar1;

  @NonNull
  public final LinearProgressIndicator bar2;

  @NonNull
  public final LinearProgressIndicator bar3;

  @NonNull
  public final LinearProgressIndicator bar4;

  @NonNull
  public final LinearProgressIndicator bar5;

  @NonNull
  public final MaterialRadioButton bathroomShelfTab;

  @NonNull
  public final LinearLayout chartLayout;

  @NonNull
  public final TextView ing1;

  @NonNull
  public final TextView ing1Count;

  @NonNull
  public final TextView ing2;

  @NonNull
  public final TextView ing2Count;

  @NonNull
  public final TextView ing3;

  @NonNull
  public final TextView ing3Count;

  @NonNull
  public final TextView ing4;

  @NonNull
  public final TextView ing4Count;

  @NonNull
  public final TextView ing5;

  @NonNull
  public final TextView ing5Count;

  @NonNull
  public final MaterialRadioButton scannedTab;

  /**
   * Holds a nested binding for the included shimmer layout; its inner views are reached through
   * this object, and its root is the view with id shimmer_view.
   */
  @NonNull
  public final ViewShimmerBarchartBinding shimmerView;

  @NonNull
  public final RadioGroup tabLayout;

  @NonNull
  public final TextView textEmptyShelf;

  /**
   * Only assigns fields. bind guarantees that no argument is null before calling it.
   */
  private FragmentTopIngredientsCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearProgressIndicator bar1, @NonNull LinearProgressIndicator bar2,
      @NonNull LinearProgressIndicator bar3, @NonNull LinearProgressIndicator bar4,
      @NonNull LinearProgressIndicator bar5, @NonNull MaterialRadioButton bathroomShelfTab,
      @NonNull LinearLayout chartLayout, @NonNull TextView ing1, @NonNull TextView ing1Count,
      @NonNull TextView ing2, @NonNull TextView ing2Count, @NonNull TextView ing3,
      @NonNull TextView ing3Count, @NonNull TextView ing4, @NonNull TextView ing4Count,
      @NonNull TextView ing5, @NonNull TextView ing5Count, @NonNull MaterialRadioButton scannedTab,
      @NonNull ViewShimmerBarchartBinding shimmerView, @NonNull RadioGroup tabLayout,
      @NonNull TextView textEmptyShelf) {
    this.rootView = rootView;
    this.bar1 = bar1;
    this.bar2 = bar2;
    this.bar3 = bar3;
    this.bar4 = bar4;
    this.bar5 = bar5;
    this.bathroomShelfTab = bathroomShelfTab;
    this.chartLayout = chartLayout;
    this.ing1 = ing1;
    this.ing1Count = ing1Count;
    this.ing2 = ing2;
    this.ing2Count = ing2Count;
    this.ing3 = ing3;
    this.ing3Count = ing3Count;
    this.ing4 = ing4;
    this.ing4Count = ing4Count;
    this.ing5 = ing5;
    this.ing5Count = ing5Count;
    this.scannedTab = scannedTab;
    this.shimmerView = shimmerView;
    this.tabLayout = tabLayout;
    this.textEmptyShelf = textEmptyShelf;
  }

  /**
   * Returns the view passed to bind, cast to ConstraintLayout; ViewBinding requires this accessor.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopIngredientsCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout params are not resolved against any parent, and
    // the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopIngredientsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the layout root; attachment, if requested,
    // is done by the next step.
    View root = inflater.inflate(R.layout.fragment_top_ingredients_card, parent, false);
    // When this flag is true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopIngredientsCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id to id before searching, so leaving the block by break keeps the
    // first missing view's id for the exception. Later ids are never checked once one is missing.
    missingId: {
      id = R.id.bar1;
      // The generic lookup result is cast to the declared type on assignment, so a view with this
      // id but a different class throws a ClassCastException rather than reporting a missing id.
      LinearProgressIndicator bar1 = ViewBindings.findChildViewById(rootView, id);
      if (bar1 == null) {
        break missingId;
      }

      id = R.id.bar2;
      LinearProgressIndicator bar2 = ViewBindings.findChildViewById(rootView, id);
      if (bar2 == null) {
        break missingId;
      }

      id = R.id.bar3;
      LinearProgressIndicator bar3 = ViewBindings.findChildViewById(rootView, id);
      if (bar3 == null) {
        break missingId;
      }

      id = R.id.bar4;
      LinearProgressIndicator bar4 = ViewBindings.findChildViewById(rootView, id);
      if (bar4 == null) {
        break missingId;
      }

      id = R.id.bar5;
      LinearProgressIndicator bar5 = ViewBindings.findChildViewById(rootView, id);
      if (bar5 == null) {
        break missingId;
      }

      id = R.id.bathroom_shelf_tab;
      MaterialRadioButton bathroomShelfTab = ViewBindings.findChildViewById(rootView, id);
      if (bathroomShelfTab == null) {
        break missingId;
      }

      id = R.id.chart_layout;
      LinearLayout chartLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartLayout == null) {
        break missingId;
      }

      id = R.id.ing1;
      TextView ing1 = ViewBindings.findChildViewById(rootView, id);
      if (ing1 == null) {
        break missingId;
      }

      // snake_case ids such as ing1_count map to camelCase fields such as ing1Count; renaming an
      // id in the layout renames the constant this reads.
      id = R.id.ing1_count;
      TextView ing1Count = ViewBindings.findChildViewById(rootView, id);
      if (ing1Count == null) {
        break missingId;
      }

      id = R.id.ing2;
      TextView ing2 = ViewBindings.findChildViewById(rootView, id);
      if (ing2 == null) {
        break missingId;
      }

      id = R.id.ing2_count;
      TextView ing2Count = ViewBindings.findChildViewById(rootView, id);
      if (ing2Count == null) {
        break missingId;
      }

      id = R.id.ing3;
      TextView ing3 = ViewBindings.findChildViewById(rootView, id);
      if (ing3 == null) {
        break missingId;
      }

      id = R.id.ing3_count;
      TextView ing3Count = ViewBindings.findChildViewById(rootView, id);
      if (ing3Count == null) {
        break missingId;
      }

      id = R.id.ing4;
      TextView ing4 = ViewBindings.findChildViewById(rootView, id);
      if (ing4 == null) {
        break missingId;
      }

      id = R.id.ing4_count;
      TextView ing4Count = ViewBindings.findChildViewById(rootView, id);
      if (ing4Count == null) {
        break missingId;
      }

      id = R.id.ing5;
      TextView ing5 = ViewBindings.findChildViewById(rootView, id);
      if (ing5 == null) {
        break missingId;
      }

      id = R.id.ing5_count;
      TextView ing5Count = ViewBindings.findChildViewById(rootView, id);
      if (ing5Count == null) {
        break missingId;
      }

      id = R.id.scanned_tab;
      MaterialRadioButton scannedTab = ViewBindings.findChildViewById(rootView, id);
      if (scannedTab == null) {
        break missingId;
      }

      id = R.id.shimmer_view;
      // Looked up as a plain View because it is only the root of an included layout; its typed
      // children are resolved by the nested bind call.
      View shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }
      // This nested bind runs before tab_layout and textEmptyShelf are looked up. If the shimmer
      // layout lacks one of its own views, that exception comes first, and those two ids are not
      // yet checked.
      ViewShimmerBarchartBinding binding_shimmerView = ViewShimmerBarchartBinding.bind(shimmerView);

      id = R.id.tab_layout;
      RadioGroup tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textEmptyShelf;
      TextView textEmptyShelf = ViewBindings.findChildViewById(rootView, id);
      if (textEmptyShelf == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups, so a root of another
      // type fails with a ClassCastException only once every child has been found.
      return new FragmentTopIngredientsCardBinding((ConstraintLayout) rootView, bar1, bar2, bar3,
          bar4, bar5, bathroomShelfTab, chartLayout, ing1, ing1Count, ing2, ing2Count, ing3,
          ing3Count, ing4, ing4Count, ing5, ing5Count, scannedTab, binding_shimmerView, tabLayout,
          textEmptyShelf);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here means the view tree lacks a view this binding requires, so no
    // instance is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
