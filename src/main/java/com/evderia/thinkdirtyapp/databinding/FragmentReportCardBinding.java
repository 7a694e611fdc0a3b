/*
 * Holds the views of the fragment_report_card layout under a FrameLayout root. There are two
 * parallel groups, average and user, each with four ListitemReportCardProductCountBinding rows, a
 * description TextView and a SquarePieChart. Alongside them sit two MaterialRadioButton fields, a
 * RadioGroup, a content ConstraintLayout, a shimmer sub-binding and a vs TextView. inflate passes
 * the root to bind, which walks eighteen ids in field order, wraps each included view in its
 * binding as it is found, and constructs only after every lookup succeeds.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.util.SquarePieChart;

public final class FragmentReportCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * One of eight ListitemReportCardProductCountBinding fields, four average and four user, each
   * bound from an included view under its own id.
   */
  @NonNull
  public final ListitemReportCardProductCountBinding averageCleanLayout;

  @NonNull
  public final TextView averageDesc;

  @NonNull
  public final ListitemReportCardProductCountBinding averageDirtyLayout;

  @NonNull
  public final ListitemReportCardProductCountBinding averageHalfLayout;

  @NonNull
  public final ListitemReportCardProductCountBinding averageNrLayout;

  /**
   * averagePieChart and userPieChart are both SquarePieChart views, found directly by id with no
   * nested binding.
   */
  @NonNull
  public final SquarePieChart averagePieChart;

  /**
   * bathroomShelfTab and scannedProductsTab are found by their own ids, independently of the
   * tabLayout lookup.
   */
  @NonNull
  public final MaterialRadioButton bathroomShelfTab;

  @NonNull
  public final ConstraintLayout reportCardContent;

  @NonNull
  public final MaterialRadioButton scannedProductsTab;

  /**
   * Built from the view under id shimmer_view by ViewShimmerReportCardBinding.bind once that view
   * is found.
   */
  @NonNull
  public final ViewShimmerReportCardBinding shimmerView;

  @NonNull
  public final RadioGroup tabLayout;

  @NonNull
  public final ListitemReportCardProductCountBinding userCleanLayout;

  @NonNull
  public final TextView userDesc;

  @NonNull
  public final ListitemReportCardProductCountBinding userDirtyLayout;

  @NonNull
  public final ListitemReportCardProductCountBinding userHalfLayout;

  @NonNull
  public final ListitemReportCardProductCountBinding userNrLayout;

  @NonNull
  public final SquarePieChart userPieChart;

  @NonNull
  public final TextView vs;

  /**
   * Takes the eight row bindings and the shimmer binding already built, not their raw views, so
   * callers reach the rows' inner views through these objects.
   */
  private FragmentReportCardBinding(@NonNull FrameLayout rootView,
      @NonNull ListitemReportCardProductCountBinding averageCleanLayout,
      @NonNull TextView averageDesc,
      @NonNull ListitemReportCardProductCountBinding averageDirtyLayout,
      @NonNull ListitemReportCardProductCountBinding averageHalfLayout,
      @NonNull ListitemReportCardProductCountBinding averageNrLayout,
      @NonNull SquarePieChart averagePieChart, @NonNull MaterialRadioButton bathroomShelfTab,
      @NonNull ConstraintLayout reportCardContent, @NonNull MaterialRadioButton scannedProductsTab,
      @NonNull ViewShimmerReportCardBinding shimmerView, @NonNull RadioGroup tabLayout,
      @NonNull ListitemReportCardProductCountBinding userCleanLayout, @NonNull TextView userDesc,
      @NonNull ListitemReportCardProductCountBinding userDirtyLayout,
      @NonNull ListitemReportCardProductCountBinding userHalfLayout,
      @NonNull ListitemReportCardProductCountBinding userNrLayout,
      @NonNull SquarePieChart userPieChart, @NonNull TextView vs) {
    this.rootView = rootView;
    this.averageCleanLayout = averageCleanLayout;
    this.averageDesc = averageDesc;
    this.averageDirtyLayout = averageDirtyLayout;
    this.averageHalfLayout = averageHalfLayout;
    this.averageNrLayout = averageNrLayout;
    this.averagePieChart = averagePieChart;
    this.bathroomShelfTab = bathroomShelfTab;
    this.reportCardContent = reportCardContent;
    this.scannedProductsTab = scannedProductsTab;
    this.shimmerView = shimmerView;
    this.tabLayout = tabLayout;
    this.userCleanLayout = userCleanLayout;
    this.userDesc = userDesc;
    this.userDirtyLayout = userDirtyLayout;
    this.userHalfLayout = userHalfLayout;
    this.userNrLayout = userNrLayout;
    this.userPieChart = userPieChart;
    this.vs = vs;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root typed as FrameLayout, narrower than the View that ViewBinding declares, so
    // callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentReportCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither given layout params from a container nor attached, leaving
    // the caller to place getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only lends layout params, and the addView below attaches
    // on request, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_report_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportCardBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message below.
    int id;
    missingId: {
      id = R.id.average_clean_layout;
      // Included rows are fetched as plain View and handed straight to the row binding's bind; a
      // null breaks out before that bind runs.
      View averageCleanLayout = ViewBindings.findChildViewById(rootView, id);
      if (averageCleanLayout == null) {
        break missingId;
      }
      // Built before average_desc is looked up, so anything this nested bind throws propagates
      // ahead of any later missing id.
      ListitemReportCardProductCountBinding binding_averageCleanLayout = ListitemReportCardProductCountBinding.bind(averageCleanLayout);

      id = R.id.average_desc;
      TextView averageDesc = ViewBindings.findChildViewById(rootView, id);
      if (averageDesc == null) {
        break missingId;
      }

      id = R.id.average_dirty_layout;
      View averageDirtyLayout = ViewBindings.findChildViewById(rootView, id);
      if (averageDirtyLayout == null) {
        break missingId;
      }
      ListitemReportCardProductCountBinding binding_averageDirtyLayout = ListitemReportCardProductCountBinding.bind(averageDirtyLayout);

      id = R.id.average_half_layout;
      View averageHalfLayout = ViewBindings.findChildViewById(rootView, id);
      if (averageHalfLayout == null) {
        break missingId;
      }
      ListitemReportCardProductCountBinding binding_averageHalfLayout = ListitemReportCardProductCountBinding.bind(averageHalfLayout);

      id = R.id.average_nr_layout;
      View averageNrLayout = ViewBindings.findChildViewById(rootView, id);
      if (averageNrLayout == null) {
        break missingId;
      }
      ListitemReportCardProductCountBinding binding_averageNrLayout = ListitemReportCardProductCountBinding.bind(averageNrLayout);

      id = R.id.average_pie_chart;
      SquarePieChart averagePieChart = ViewBindings.findChildViewById(rootView, id);
      if (averagePieChart == null) {
        break missingId;
      }

      id = R.id.bathroom_shelf_tab;
      MaterialRadioButton bathroomShelfTab = ViewBindings.findChildViewById(rootView, id);
      if (bathroomShelfTab == null) {
        break missingId;
      }

      id = R.id.report_card_content;
      ConstraintLayout reportCardContent = ViewBindings.findChildViewById(rootView, id);
      if (reportCardContent == null) {
        break missingId;
      }

      id = R.id.scanned_products_tab;
      MaterialRadioButton scannedProductsTab = ViewBindings.findChildViewById(rootView, id);
      if (scannedProductsTab == null) {
        break missingId;
      }

      id = R.id.shimmer_view;
      View shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }
      ViewShimmerReportCardBinding binding_shimmerView = ViewShimmerReportCardBinding.bind(shimmerView);

      id = R.id.tab_layout;
      RadioGroup tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.user_clean_layout;
      View userCleanLayout = ViewBindings.findChildViewById(rootView, id);
      if (userCleanLayout == null) {
        break missingId;
      }
      ListitemReportCardProductCountBinding binding_userCleanLayout = ListitemReportCardProductCountBinding.bind(userCleanLayout);

      id = R.id.user_desc;
      TextView userDesc = ViewBindings.findChildViewById(rootView, id);
      if (userDesc == null) {
        break missingId;
      }

      id = R.id.user_dirty_layout;
      View userDirtyLayout = ViewBindings.findChildViewById(rootView, id);
      if (userDirtyLayout == null) {
        break missingId;
      }
      ListitemReportCardProductCountBinding binding_userDirtyLayout = ListitemReportCardProductCountBinding.bind(userDirtyLayout);

      id = R.id.user_half_layout;
      View userHalfLayout = ViewBindings.findChildViewById(rootView, id);
      if (userHalfLayout == null) {
        break missingId;
      }
      ListitemReportCardProductCountBinding binding_userHalfLayout = ListitemReportCardProductCountBinding.bind(userHalfLayout);

      id = R.id.user_nr_layout;
      View userNrLayout = ViewBindings.findChildViewById(rootView, id);
      if (userNrLayout == null) {
        break missingId;
      }
      ListitemReportCardProductCountBinding binding_userNrLayout = ListitemReportCardProductCountBinding.bind(userNrLayout);

      id = R.id.user_pie_chart;
      SquarePieChart userPieChart = ViewBindings.findChildViewById(rootView, id);
      if (userPieChart == null) {
        break missingId;
      }

      id = R.id.vs;
      TextView vs = ViewBindings.findChildViewById(rootView, id);
      if (vs == null) {
        break missingId;
      }

      // Every argument here passed its null check, which is what the @NonNull fields rely on. The
      // cast of rootView to FrameLayout fails on a root of another type, and only after all
      // lookups succeeded.
      return new FragmentReportCardBinding((FrameLayout) rootView, binding_averageCleanLayout,
          averageDesc, binding_averageDirtyLayout, binding_averageHalfLayout,
          binding_averageNrLayout, averagePieChart, bathroomShelfTab, reportCardContent,
          scannedProductsTab, binding_shimmerView, tabLayout, binding_userCleanLayout, userDesc,
          binding_userDirtyLayout, binding_userHalfLayout, binding_userNrLayout, userPieChart, vs);
    }
    // id is the last value assigned before the break: a layout lacking both user_desc and vs
    // reports only user_desc, because the walk stops at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
