/*
 * Holds typed references to the dialog_sort_list layout: four radio buttons, two radio groups and
 * two material buttons. Each inflate overload inflates the layout and calls bind, and bind can
 * also be called alone on a view inflated elsewhere. bind resolves the eight child IDs in a fixed
 * order and either returns a binding in which every field is non-null or throws a
 * NullPointerException naming the first ID it could not find. getRoot returns the LinearLayout the
 * layout was inflated into.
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

public final class DialogSortListBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind sets it by casting the view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton asc;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final RadioButton dateAdded;

  @NonNull
  public final RadioButton desc;

  @NonNull
  public final RadioGroup orderRadioGroup;

  @NonNull
  public final RadioButton rating;

  @NonNull
  public final RadioGroup sortRadioGroup;

  @NonNull
  public final MaterialButton submit;

  private DialogSortListBinding(@NonNull LinearLayout rootView, @NonNull RadioButton asc,
      @NonNull MaterialButton cancel, @NonNull RadioButton dateAdded, @NonNull RadioButton desc,
      @NonNull RadioGroup orderRadioGroup, @NonNull RadioButton rating,
      @NonNull RadioGroup sortRadioGroup, @NonNull MaterialButton submit) {
    this.rootView = rootView;
    this.asc = asc;
    this.cancel = cancel;
    this.dateAdded = dateAdded;
    this.desc = desc;
    this.orderRadioGroup = orderRadioGroup;
    this.rating = rating;
    this.sortRadioGroup = sortRadioGroup;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSortListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params come from a container; the caller attaches the root
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSortListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root, which bind casts to
    // LinearLayout. A true attachToParent requires a non-null parent, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.dialog_sort_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSortListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // The order checked is asc, cancel, date_added, desc, orderRadioGroup, rating, sortRadioGroup,
    // submit. If both date_added and submit are missing, the message names date_added.
    missingId: {
      id = R.id.asc;
      // The result type is inferred from the variable, so a view under R.id.asc that is not a
      // RadioButton throws ClassCastException instead of being reported as missing.
      RadioButton asc = ViewBindings.findChildViewById(rootView, id);
      if (asc == null) {
        break missingId;
      }

      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.date_added;
      RadioButton dateAdded = ViewBindings.findChildViewById(rootView, id);
      if (dateAdded == null) {
        break missingId;
      }

      id = R.id.desc;
      RadioButton desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.orderRadioGroup;
      RadioGroup orderRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (orderRadioGroup == null) {
        break missingId;
      }

      id = R.id.rating;
      RadioButton rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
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

      // A root that is not a LinearLayout fails this cast with ClassCastException after all
      // lookups have succeeded.
      return new DialogSortListBinding((LinearLayout) rootView, asc, cancel, dateAdded, desc,
          orderRadioGroup, rating, sortRadioGroup, submit);
    }
    // id still holds the failed ID. getResourceName formats it as package:type/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
