/*
 * Holds typed references to the dialog_sort_review layout: three radio buttons, one radio group,
 * and two TextViews under the cancel and submit IDs. inflate creates the view tree and passes its
 * root to bind, which checks all six child IDs in a fixed order. bind returns a binding only when
 * every ID is found; otherwise it throws a NullPointerException naming the first ID that is
 * missing. getRoot gives back the LinearLayout the tree hangs from.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class DialogSortReviewBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is set from the view handed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as TextView, so callers reach just TextView members on cancel and submit in this
   * layout.
   */
  @NonNull
  public final TextView cancel;

  @NonNull
  public final RadioButton mostUseful;

  @NonNull
  public final RadioButton newest;

  @NonNull
  public final RadioButton oldest;

  @NonNull
  public final RadioGroup sortRadioGroup;

  @NonNull
  public final TextView submit;

  private DialogSortReviewBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull RadioButton mostUseful, @NonNull RadioButton newest, @NonNull RadioButton oldest,
      @NonNull RadioGroup sortRadioGroup, @NonNull TextView submit) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.mostUseful = mostUseful;
    this.newest = newest;
    this.oldest = oldest;
    this.sortRadioGroup = sortRadioGroup;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSortReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSortReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root for bind. When attachToParent
    // is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_sort_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSortReviewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // cancel is checked first and submit last; with mostUseful and submit both absent, the message
    // names mostUseful.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.mostUseful;
      RadioButton mostUseful = ViewBindings.findChildViewById(rootView, id);
      if (mostUseful == null) {
        break missingId;
      }

      id = R.id.newest;
      RadioButton newest = ViewBindings.findChildViewById(rootView, id);
      if (newest == null) {
        break missingId;
      }

      id = R.id.oldest;
      RadioButton oldest = ViewBindings.findChildViewById(rootView, id);
      if (oldest == null) {
        break missingId;
      }

      id = R.id.sortRadioGroup;
      RadioGroup sortRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (sortRadioGroup == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even after every
      // lookup has passed.
      return new DialogSortReviewBinding((LinearLayout) rootView, cancel, mostUseful, newest,
          oldest, sortRadioGroup, submit);
    }
    // id holds the ID that failed, and getResourceName renders it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
