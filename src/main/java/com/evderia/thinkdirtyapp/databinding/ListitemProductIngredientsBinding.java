/*
 * Wraps the listitem_product_ingredients layout in an immutable holder whose final fields
 * reference each required child view, rooted at a LinearLayout. Both inflate overloads end in
 * bind, which checks every id in a fixed order and either builds the holder or throws a
 * NullPointerException naming the first absent id. Four groups of fields share one shape, a
 * ConstraintLayout holding a LinearProgressIndicator with two TextViews, alongside a pie chart and
 * its layout. The holder holds only view references; filling the bars, counts and chart is left to
 * callers.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.evderia.thinkdirtyapp.R;

/**
 * Built only by bind through the private constructor, so each field is non-null on any instance a
 * caller receives.
 */
public final class ListitemProductIngredientsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ConstraintLayout barChart;

  @NonNull
  public final LinearProgressIndicator barClean;

  @NonNull
  public final LinearProgressIndicator barDirty;

  @NonNull
  public final LinearProgressIndicator barHalf;

  @NonNull
  public final LinearProgressIndicator barNr;

  @NonNull
  public final LinearLayout chartLayout;

  @NonNull
  public final ConstraintLayout cleanBarLayout;

  @NonNull
  public final TextView cleanCount;

  @NonNull
  public final TextView cleanText;

  @NonNull
  public final ConstraintLayout dirtyBarLayout;

  @NonNull
  public final TextView dirtyCount;

  @NonNull
  public final TextView dirtyText;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout halfBarLayout;

  @NonNull
  public final TextView halfCount;

  @NonNull
  public final TextView halfText;

  @NonNull
  public final TextView ingredientDisclaimerText;

  @NonNull
  public final TextView ingredientSection;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final ConstraintLayout nrBarLayout;

  @NonNull
  public final TextView nrCount;

  @NonNull
  public final TextView nrText;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final ConstraintLayout pieChartLayout;

  @NonNull
  public final TextView viewFullIngredient;

  /**
   * Private; parameter order must match bind's return call, as adjacent parameters such as the
   * many TextViews share types and a swap would compile silently.
   */
  private ListitemProductIngredientsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrow, @NonNull ConstraintLayout barChart,
      @NonNull LinearProgressIndicator barClean, @NonNull LinearProgressIndicator barDirty,
      @NonNull LinearProgressIndicator barHalf, @NonNull LinearProgressIndicator barNr,
      @NonNull LinearLayout chartLayout, @NonNull ConstraintLayout cleanBarLayout,
      @NonNull TextView cleanCount, @NonNull TextView cleanText,
      @NonNull ConstraintLayout dirtyBarLayout, @NonNull TextView dirtyCount,
      @NonNull TextView dirtyText, @NonNull View divider, @NonNull ConstraintLayout halfBarLayout,
      @NonNull TextView halfCount, @NonNull TextView halfText,
      @NonNull TextView ingredientDisclaimerText, @NonNull TextView ingredientSection,
      @NonNull ImageView lock, @NonNull ConstraintLayout nrBarLayout, @NonNull TextView nrCount,
      @NonNull TextView nrText, @NonNull PieChart pieChart,
      @NonNull ConstraintLayout pieChartLayout, @NonNull TextView viewFullIngredient) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.barChart = barChart;
    this.barClean = barClean;
    this.barDirty = barDirty;
    this.barHalf = barHalf;
    this.barNr = barNr;
    this.chartLayout = chartLayout;
    this.cleanBarLayout = cleanBarLayout;
    this.cleanCount = cleanCount;
    this.cleanText = cleanText;
    this.dirtyBarLayout = dirtyBarLayout;
    this.dirtyCount = dirtyCount;
    this.dirtyText = dirtyText;
    this.divider = divider;
    this.halfBarLayout = halfBarLayout;
    this.halfCount = halfCount;
    this.halfText = halfText;
    this.ingredientDisclaimerText = ingredientDisclaimerText;
    this.ingredientSection = ingredientSection;
    this.lock = lock;
    this.nrBarLayout = nrBarLayout;
    this.nrCount = nrCount;
    this.nrText = nrText;
    this.pieChart = pieChart;
    this.pieChartLayout = pieChartLayout;
    this.viewFullIngredient = viewFullIngredient;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Typed as LinearLayout so callers can use its methods without casting.
    return rootView;
  }

  @NonNull
  public static ListitemProductIngredientsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes get no layout params until it is added to
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemProductIngredientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned view is the layout root that bind expects, with
    // parent used only for layout params.
    View root = inflater.inflate(R.layout.listitem_product_ingredients, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view is reported only once the root already
    // sits in the parent.
    return bind(root);
  }

  @NonNull
  public static ListitemProductIngredientsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return, and falls through
    // to the throw after it.
    missingId: {
      // id is updated before each lookup so the error path can name it. If arrow and lock were
      // both absent, arrow would be reported, being tried first.
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.bar_chart;
      ConstraintLayout barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.bar_clean;
      // The typed local adds a cast to the generic lookup result, so a view with this id but not a
      // LinearProgressIndicator fails with a ClassCastException.
      LinearProgressIndicator barClean = ViewBindings.findChildViewById(rootView, id);
      if (barClean == null) {
        break missingId;
      }

      id = R.id.bar_dirty;
      LinearProgressIndicator barDirty = ViewBindings.findChildViewById(rootView, id);
      if (barDirty == null) {
        break missingId;
      }

      id = R.id.bar_half;
      LinearProgressIndicator barHalf = ViewBindings.findChildViewById(rootView, id);
      if (barHalf == null) {
        break missingId;
      }

      id = R.id.bar_nr;
      LinearProgressIndicator barNr = ViewBindings.findChildViewById(rootView, id);
      if (barNr == null) {
        break missingId;
      }

      id = R.id.chart_layout;
      LinearLayout chartLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartLayout == null) {
        break missingId;
      }

      id = R.id.clean_bar_layout;
      ConstraintLayout cleanBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (cleanBarLayout == null) {
        break missingId;
      }

      id = R.id.clean_count;
      TextView cleanCount = ViewBindings.findChildViewById(rootView, id);
      if (cleanCount == null) {
        break missingId;
      }

      id = R.id.clean_text;
      TextView cleanText = ViewBindings.findChildViewById(rootView, id);
      if (cleanText == null) {
        break missingId;
      }

      id = R.id.dirty_bar_layout;
      ConstraintLayout dirtyBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (dirtyBarLayout == null) {
        break missingId;
      }

      id = R.id.dirty_count;
      TextView dirtyCount = ViewBindings.findChildViewById(rootView, id);
      if (dirtyCount == null) {
        break missingId;
      }

      id = R.id.dirty_text;
      TextView dirtyText = ViewBindings.findChildViewById(rootView, id);
      if (dirtyText == null) {
        break missingId;
      }

      id = R.id.divider;
      // Typed as plain View, so any view class with this id passes the lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.half_bar_layout;
      ConstraintLayout halfBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (halfBarLayout == null) {
        break missingId;
      }

      id = R.id.half_count;
      TextView halfCount = ViewBindings.findChildViewById(rootView, id);
      if (halfCount == null) {
        break missingId;
      }

      id = R.id.half_text;
      TextView halfText = ViewBindings.findChildViewById(rootView, id);
      if (halfText == null) {
        break missingId;
      }

      id = R.id.ingredient_disclaimer_text;
      TextView ingredientDisclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (ingredientDisclaimerText == null) {
        break missingId;
      }

      id = R.id.ingredient_section;
      TextView ingredientSection = ViewBindings.findChildViewById(rootView, id);
      if (ingredientSection == null) {
        break missingId;
      }

      id = R.id.lock;
      ImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.nr_bar_layout;
      ConstraintLayout nrBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (nrBarLayout == null) {
        break missingId;
      }

      id = R.id.nr_count;
      TextView nrCount = ViewBindings.findChildViewById(rootView, id);
      if (nrCount == null) {
        break missingId;
      }

      id = R.id.nr_text;
      TextView nrText = ViewBindings.findChildViewById(rootView, id);
      if (nrText == null) {
        break missingId;
      }

      id = R.id.pie_chart;
      // The view with pie_chart must be a PieChart or a subclass, or the assignment cast fails.
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.pie_chart_layout;
      ConstraintLayout pieChartLayout = ViewBindings.findChildViewById(rootView, id);
      if (pieChartLayout == null) {
        break missingId;
      }

      id = R.id.view_full_ingredient;
      TextView viewFullIngredient = ViewBindings.findChildViewById(rootView, id);
      if (viewFullIngredient == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; no partially built holder is ever returned.
      return new ListitemProductIngredientsBinding((LinearLayout) rootView, arrow, barChart,
          barClean, barDirty, barHalf, barNr, chartLayout, cleanBarLayout, cleanCount, cleanText,
          dirtyBarLayout, dirtyCount, dirtyText, divider, halfBarLayout, halfCount, halfText,
          ingredientDisclaimerText, ingredientSection, lock, nrBarLayout, nrCount, nrText, pieChart,
          pieChartLayout, viewFullIngredient);
    }
    // Converts the last tried id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The same NullPointerException and message format as the details binding, so callers can
    // handle missing views the same way for both.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
