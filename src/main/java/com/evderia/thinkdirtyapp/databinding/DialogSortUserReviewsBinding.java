/*
 * Holds typed references to the dialog_sort_user_reviews layout: three radio buttons in no
 * particular order of use, a radio group, and cancel and submit material buttons. Both inflate
 * overloads inflate the layout and then call bind, so the same checks run whether the view is
 * fresh or supplied by the caller. bind resolves the six IDs one at a time and throws a
 * NullPointerException naming the first one it cannot find; otherwise it returns a binding with
 * every field set. getRoot returns the LinearLayout root.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.evderia.thinkdirtyapp.R;

public final class DialogSortUserReviewsBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final RadioButton leastHelpful;

  @NonNull
  public final RadioButton mostHelpful;

  @NonNull
  public final RadioButton mostRecent;

  @NonNull
  public final RadioGroup sortRadioGroup;

  @NonNull
  public final MaterialButton submit;

  private DialogSortUserReviewsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton cancel, @NonNull RadioButton leastHelpful,
      @NonNull RadioButton mostHelpful, @NonNull RadioButton mostRecent,
      @NonNull RadioGroup sortRadioGroup, @NonNull MaterialButton submit) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.leastHelpful = leastHelpful;
    this.mostHelpful = mostHelpful;
    this.mostRecent = mostRecent;
    this.sortRadioGroup = sortRadioGroup;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSortUserReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller is responsible for placing the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSortUserReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than parent. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_sort_user_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSortUserReviewsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // The first absent ID in this order is the one reported; if most_helpful and most_recent are
    // both missing, the message names most_helpful.
    missingId: {
      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // The lookup uses the resource ID least_helpful, while the field is named leastHelpful.
      // Renaming the ID means changing this R.id reference.
      id = R.id.least_helpful;
      RadioButton leastHelpful = ViewBindings.findChildViewById(rootView, id);
      if (leastHelpful == null) {
        break missingId;
      }

      id = R.id.most_helpful;
      RadioButton mostHelpful = ViewBindings.findChildViewById(rootView, id);
      if (mostHelpful == null) {
        break missingId;
      }

      id = R.id.most_recent;
      RadioButton mostRecent = ViewBindings.findChildViewById(rootView, id);
      if (mostRecent == null) {
        break missingId;
      }

      id = R.id.sortRadioGroup;
      RadioGroup sortRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (sortRadioGroup == null) {
        break missingId;
      }

      id = R.id.submit;
      MaterialButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogSortUserReviewsBinding((LinearLayout) rootView, cancel, leastHelpful,
          mostHelpful, mostRecent, sortRadioGroup, submit);
    }
    // id still holds the missing ID. getResourceName gives package:type/entry, for example one
    // ending in id/submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
