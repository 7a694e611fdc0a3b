/*
 * Gives typed access to the views of the fragment_chart_activities layout: the activity line
 * chart, the history radio tabs, the summary and legend texts, and two child bindings. Both
 * inflate overloads build the view tree and pass its root to bind. bind finds each required child
 * by id and wraps the shimmer and timeline children in their own binding classes. It returns a
 * binding only when every id is found, and otherwise throws. All fields are final and set once by
 * the private constructor, so a binding always refers to the one view tree it was bound from.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.evderia.thinkdirtyapp.R;

public final class FragmentChartActivitiesBinding implements ViewBinding {
  /**
   * The bound root is private and reached through getRoot, whose return type is narrowed to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LineChart activityLineChart;

  @NonNull
  public final ConstraintLayout activitySummaryContainer;

  @NonNull
  public final TextView countTypeText;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final HorizontalScrollView historyContainer;

  @NonNull
  public final RadioGroup historyTabs;

  @NonNull
  public final ConstraintLayout legend;

  @NonNull
  public final MaterialRadioButton likedTab;

  @NonNull
  public final TextView productsText;

  @NonNull
  public final MaterialRadioButton reviewedTab;

  @NonNull
  public final MaterialRadioButton scannedTab;

  /**
   * This field holds a child binding, not a view; the shimmer child view itself is reached through
   * that binding.
   */
  @NonNull
  public final ViewShimmerChartBinding shimmerView;

  /**
   * This is also a child binding, built from the view found under R.id.timeline_layout.
   */
  @NonNull
  public final ViewTimelineSelectorBinding timelineLayout;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView totalCount;

  /**
   * The field is typed only as View, so anything beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View userStatsLegend;

  @NonNull
  public final TextView userStatsText;

  @NonNull
  public final MaterialRadioButton viewedTab;

  /**
   * The constructor is private, so only bind creates instances, and it does so only after every
   * argument was found non-null.
   */
  private FragmentChartActivitiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LineChart activityLineChart, @NonNull ConstraintLayout activitySummaryContainer,
      @NonNull TextView countTypeText, @NonNull TextView emptyText,
      @NonNull HorizontalScrollView historyContainer, @NonNull RadioGroup historyTabs,
      @NonNull ConstraintLayout legend, @NonNull MaterialRadioButton likedTab,
      @NonNull TextView productsText, @NonNull MaterialRadioButton reviewedTab,
      @NonNull MaterialRadioButton scannedTab, @NonNull ViewShimmerChartBinding shimmerView,
      @NonNull ViewTimelineSelectorBinding timelineLayout, @NonNull TextView total,
      @NonNull TextView totalCount, @NonNull View userStatsLegend,
      @NonNull TextView userStatsText, @NonNull MaterialRadioButton viewedTab) {
    this.rootView = rootView;
    this.activityLineChart = activityLineChart;
    this.activitySummaryContainer = activitySummaryContainer;
    this.countTypeText = countTypeText;
    this.emptyText = emptyText;
    this.historyContainer = historyContainer;
    this.historyTabs = historyTabs;
    this.legend = legend;
    this.likedTab = likedTab;
    this.productsText = productsText;
    this.reviewedTab = reviewedTab;
    this.scannedTab = scannedTab;
    this.shimmerView = shimmerView;
    this.timelineLayout = timelineLayout;
    this.total = total;
    this.totalCount = totalCount;
    this.userStatsLegend = userStatsLegend;
    this.userStatsText = userStatsText;
    this.viewedTab = viewedTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChartActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout params and stays detached;
    // the caller must add getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChartActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent can still supply layout
    // params while the inflated root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.fragment_chart_activities, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null despite its Nullable mark, or this
      // call throws NullPointerException. The root is added before bind runs, so if bind throws,
      // the root is left inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChartActivitiesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break id names exactly the view that was
      // not found. Lookups run in this order, so only the first missing id is reported.
      id = R.id.activity_line_chart;
      // findChildViewById searches the views below rootView, so rootView itself is never matched.
      LineChart activityLineChart = ViewBindings.findChildViewById(rootView, id);
      if (activityLineChart == null) {
        break missingId;
      }

      id = R.id.activity_summary_container;
      ConstraintLayout activitySummaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (activitySummaryContainer == null) {
        break missingId;
      }

      id = R.id.count_type_text;
      TextView countTypeText = ViewBindings.findChildViewById(rootView, id);
      if (countTypeText == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.history_container;
      HorizontalScrollView historyContainer = ViewBindings.findChildViewById(rootView, id);
      if (historyContainer == null) {
        break missingId;
      }

      id = R.id.history_tabs;
      RadioGroup historyTabs = ViewBindings.findChildViewById(rootView, id);
      if (historyTabs == null) {
        break missingId;
      }

      id = R.id.legend;
      ConstraintLayout legend = ViewBindings.findChildViewById(rootView, id);
      if (legend == null) {
        break missingId;
      }

      id = R.id.liked_tab;
      MaterialRadioButton likedTab = ViewBindings.findChildViewById(rootView, id);
      if (likedTab == null) {
        break missingId;
      }

      id = R.id.products_text;
      TextView productsText = ViewBindings.findChildViewById(rootView, id);
      if (productsText == null) {
        break missingId;
      }

      id = R.id.reviewed_tab;
      MaterialRadioButton reviewedTab = ViewBindings.findChildViewById(rootView, id);
      if (reviewedTab == null) {
        break missingId;
      }

      id = R.id.scanned_tab;
      MaterialRadioButton scannedTab = ViewBindings.findChildViewById(rootView, id);
      if (scannedTab == null) {
        break missingId;
      }

      id = R.id.shimmer_view;
      // Found as a plain View and then wrapped. The child bind runs before the later ids are
      // checked, so a failure inside that child surfaces from that call first.
      View shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }
      ViewShimmerChartBinding binding_shimmerView = ViewShimmerChartBinding.bind(shimmerView);

      id = R.id.timeline_layout;
      View timelineLayout = ViewBindings.findChildViewById(rootView, id);
      if (timelineLayout == null) {
        break missingId;
      }
      ViewTimelineSelectorBinding binding_timelineLayout = ViewTimelineSelectorBinding.bind(timelineLayout);

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.total_count;
      TextView totalCount = ViewBindings.findChildViewById(rootView, id);
      if (totalCount == null) {
        break missingId;
      }

      id = R.id.user_stats_legend;
      View userStatsLegend = ViewBindings.findChildViewById(rootView, id);
      if (userStatsLegend == null) {
        break missingId;
      }

      id = R.id.user_stats_text;
      TextView userStatsText = ViewBindings.findChildViewById(rootView, id);
      if (userStatsText == null) {
        break missingId;
      }

      id = R.id.viewed_tab;
      MaterialRadioButton viewedTab = ViewBindings.findChildViewById(rootView, id);
      if (viewedTab == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null. The cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentChartActivitiesBinding((ConstraintLayout) rootView, activityLineChart,
          activitySummaryContainer, countTypeText, emptyText, historyContainer, historyTabs,
          legend, likedTab, productsText, reviewedTab, scannedTab, binding_shimmerView,
          binding_timelineLayout, total, totalCount, userStatsLegend, userStatsText, viewedTab);
    }
    // getResourceName gives the full "package:type/entry" form. If, say, the first eight ids are
    // found but R.id.products_text is absent, id still holds that value and the name ends in
    // ":id/products_text".
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is signalled with a NullPointerException, so a partly filled binding is
    // never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
