/*
 * Binds the listitem_badge_container layout: both inflate overloads end in bind, which finds
 * certifierContainer, certifiersNum and tagContainer by id under a LinearLayout root and throws
 * with the resource name of the first one missing. The private root field and the public rootView
 * field hold the same root object.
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

public final class ListitemBadgeContainerBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as the public rootView field.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout certifierContainer;

  @NonNull
  public final TextView certifiersNum;

  /**
   * Public and identical to root. Since bind's parameter already uses the name rootView, bind
   * holds this value in a local named rootView1.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout tagContainer;

  private ListitemBadgeContainerBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout certifierContainer, @NonNull TextView certifiersNum,
      @NonNull LinearLayout rootView, @NonNull RelativeLayout tagContainer) {
    this.root = root;
    this.certifierContainer = certifierContainer;
    this.certifiersNum = certifiersNum;
    this.rootView = rootView;
    this.tagContainer = tagContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListitemBadgeContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemBadgeContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false and done with addView below, so the layout's root is returned and
    // not the parent; a true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.listitem_badge_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemBadgeContainerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break carries out the id of the view that was
    // not found.
    missingId: {
      id = R.id.certifierContainer;
      LinearLayout certifierContainer = ViewBindings.findChildViewById(rootView, id);
      if (certifierContainer == null) {
        break missingId;
      }

      id = R.id.certifiersNum;
      TextView certifiersNum = ViewBindings.findChildViewById(rootView, id);
      if (certifiersNum == null) {
        break missingId;
      }

      // The root itself, cast and not searched for; a root that is not a LinearLayout throws
      // ClassCastException.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.tagContainer;
      RelativeLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      return new ListitemBadgeContainerBinding((LinearLayout) rootView, certifierContainer,
          certifiersNum, rootView1, tagContainer);
    }
    // For example, if certifiersNum is missing, id holds R.id.certifiersNum at the break, and the
    // message ends in "<package>:id/certifiersNum".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
