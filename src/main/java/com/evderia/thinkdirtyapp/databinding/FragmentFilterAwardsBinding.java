/*
 * Binds fragment_filter_awards: a ConstraintLayout root holding a title row (titleContainer,
 * titleText, expand) and a RecyclerView named awardList. Either inflate overload builds the tree
 * and passes it to bind. bind resolves the four children by id in order and calls the private
 * constructor only if none is missing; otherwise it throws, naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class FragmentFilterAwardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Stored exactly as found; no adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView awardList;

  @NonNull
  public final ImageView expand;

  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final TextView titleText;

  private FragmentFilterAwardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView awardList, @NonNull ImageView expand,
      @NonNull ConstraintLayout titleContainer, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.awardList = awardList;
    this.expand = expand;
    this.titleContainer = titleContainer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterAwardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterAwardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent shapes the root's layout params without attaching; the explicit addView needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_filter_awards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterAwardsBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in the order award_list, expand, title_container, title_text; for
    // example, if award_list exists but expand does not, id is R.id.expand when the break fires
    // and the message names expand.
    missingId: {
      id = R.id.award_list;
      RecyclerView awardList = ViewBindings.findChildViewById(rootView, id);
      if (awardList == null) {
        break missingId;
      }

      id = R.id.expand;
      ImageView expand = ViewBindings.findChildViewById(rootView, id);
      if (expand == null) {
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

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new FragmentFilterAwardsBinding((ConstraintLayout) rootView, awardList, expand,
          titleContainer, titleText);
    }
    // Resolves the failing id to its resource name and reports it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
