/*
 * Binds the view_timeline_selector layout: a ConstraintLayout root whose eight children are
 * exposed as final fields. These are a RadioGroup, three MaterialRadioButtons, two ImageButtons, a
 * TextView and an inner ConstraintLayout. Both inflate overloads inflate the layout and pass the
 * root to bind. bind looks up the children by id in a fixed order and builds the binding only when
 * all eight exist, otherwise throwing with the first missing id.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.evderia.thinkdirtyapp.R;

public final class ViewTimelineSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialRadioButton monthTab;

  @NonNull
  public final ImageButton nextTimeline;

  @NonNull
  public final ImageButton previousTimeline;

  @NonNull
  public final TextView selectedTimelineText;

  @NonNull
  public final RadioGroup timeTabs;

  /**
   * Looked up by its own id in bind, separately from rootView, so it is a distinct field even
   * though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout timelineSelectorContainer;

  @NonNull
  public final MaterialRadioButton weekTab;

  @NonNull
  public final MaterialRadioButton yearTab;

  /**
   * Only assigns fields; every argument has already passed a null check in bind.
   */
  private ViewTimelineSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialRadioButton monthTab, @NonNull ImageButton nextTimeline,
      @NonNull ImageButton previousTimeline, @NonNull TextView selectedTimelineText,
      @NonNull RadioGroup timeTabs, @NonNull ConstraintLayout timelineSelectorContainer,
      @NonNull MaterialRadioButton weekTab, @NonNull MaterialRadioButton yearTab) {
    this.rootView = rootView;
    this.monthTab = monthTab;
    this.nextTimeline = nextTimeline;
    this.previousTimeline = previousTimeline;
    this.selectedTimelineText = selectedTimelineText;
    this.timeTabs = timeTabs;
    this.timelineSelectorContainer = timelineSelectorContainer;
    this.weekTab = weekTab;
    this.yearTab = yearTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimelineSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimelineSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false applies its layout params without attaching, and addView attaches
    // afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_timeline_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTimelineSelectorBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.month_tab;
      // Lookups go month_tab, next_timeline, previous_timeline, selected_timeline_text, time_tabs,
      // timeline_selector_container, week_tab, year_tab, and the first null ends the block, so
      // this order sets which id an error names.
      MaterialRadioButton monthTab = ViewBindings.findChildViewById(rootView, id);
      if (monthTab == null) {
        break missingId;
      }

      id = R.id.next_timeline;
      ImageButton nextTimeline = ViewBindings.findChildViewById(rootView, id);
      if (nextTimeline == null) {
        break missingId;
      }

      id = R.id.previous_timeline;
      ImageButton previousTimeline = ViewBindings.findChildViewById(rootView, id);
      if (previousTimeline == null) {
        break missingId;
      }

      id = R.id.selected_timeline_text;
      TextView selectedTimelineText = ViewBindings.findChildViewById(rootView, id);
      if (selectedTimelineText == null) {
        break missingId;
      }

      id = R.id.time_tabs;
      // Each tab button and time_tabs are fetched independently, and bind does not check that
      // month_tab, week_tab and year_tab are children of time_tabs.
      RadioGroup timeTabs = ViewBindings.findChildViewById(rootView, id);
      if (timeTabs == null) {
        break missingId;
      }

      id = R.id.timeline_selector_container;
      ConstraintLayout timelineSelectorContainer = ViewBindings.findChildViewById(rootView, id);
      if (timelineSelectorContainer == null) {
        break missingId;
      }

      id = R.id.week_tab;
      MaterialRadioButton weekTab = ViewBindings.findChildViewById(rootView, id);
      if (weekTab == null) {
        break missingId;
      }

      id = R.id.year_tab;
      // For example, if week_tab and year_tab are both absent, the block already exited at
      // week_tab, so the error names week_tab and year_tab is never looked up.
      MaterialRadioButton yearTab = ViewBindings.findChildViewById(rootView, id);
      if (yearTab == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast of rootView throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ViewTimelineSelectorBinding((ConstraintLayout) rootView, monthTab, nextTimeline,
          previousTimeline, selectedTimelineText, timeTabs, timelineSelectorContainer, weekTab,
          yearTab);
    }
    // getResourceName gives the id's package:type/entry name, which makes the message identify the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
