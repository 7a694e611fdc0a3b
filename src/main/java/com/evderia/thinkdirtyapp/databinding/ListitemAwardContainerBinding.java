/*
 * Binds the listitem_award_container layout: both inflate overloads end in bind, which finds
 * awardContainer, awardsNum and tagContainer by id under a LinearLayout root and throws, naming
 * the id, when one is missing. The private root field and the public rootView field hold the same
 * root object.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class ListitemAwardContainerBinding implements ViewBinding {
  /**
   * Returned by getRoot; it holds the same object as the public rootView field.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout awardContainer;

  @NonNull
  public final TextView awardsNum;

  /**
   * Public and the same object as root. Because bind's parameter is already called rootView, bind
   * keeps this value in a local named rootView1.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout tagContainer;

  private ListitemAwardContainerBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout awardContainer, @NonNull TextView awardsNum,
      @NonNull LinearLayout rootView, @NonNull RelativeLayout tagContainer) {
    this.root = root;
    this.awardContainer = awardContainer;
    this.awardsNum = awardsNum;
    this.rootView = rootView;
    this.tagContainer = tagContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListitemAwardContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemAwardContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false and done with addView below, so the root view is returned rather
    // than the parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.listitem_award_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemAwardContainerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the missing view's id.
    missingId: {
      id = R.id.awardContainer;
      LinearLayout awardContainer = ViewBindings.findChildViewById(rootView, id);
      if (awardContainer == null) {
        break missingId;
      }

      id = R.id.awardsNum;
      TextView awardsNum = ViewBindings.findChildViewById(rootView, id);
      if (awardsNum == null) {
        break missingId;
      }

      // The root itself, cast instead of looked up; a root that is not a LinearLayout throws
      // ClassCastException.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.tagContainer;
      RelativeLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      return new ListitemAwardContainerBinding((LinearLayout) rootView, awardContainer, awardsNum,
          rootView1, tagContainer);
    }
    // For example, a missing tagContainer leaves id at R.id.tagContainer, and the message ends in
    // "<package>:id/tagContainer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
