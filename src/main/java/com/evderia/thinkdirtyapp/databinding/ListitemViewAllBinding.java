/*
 * Binds the listitem_view_all layout, whose LinearLayout root also serves as the view-all button,
 * together with its one required text child. Both inflate methods build the tree and pass it to
 * bind. bind requires the view_all_text child and throws a NullPointerException naming that id
 * when it is absent.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class ListitemViewAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, so a listener set here applies to the whole item.
   */
  @NonNull
  public final LinearLayout viewAllButton;

  @NonNull
  public final TextView viewAllText;

  private ListitemViewAllBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout viewAllButton, @NonNull TextView viewAllText) {
    this.rootView = rootView;
    this.viewAllButton = viewAllButton;
    this.viewAllText = viewAllText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemViewAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemViewAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attach set to false lets the inflater derive the root's layout params;
    // adding is done separately below.
    View root = inflater.inflate(R.layout.listitem_view_all, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemViewAllBinding bind(@NonNull View rootView) {
    // The root view itself serves as the "view all" button.
    LinearLayout viewAllButton = (LinearLayout) rootView;

    // id is only ever set to view_all_text, so that is the only name the throw below can report.
    int id;
    missingId: {
      id = R.id.view_all_text;
      TextView viewAllText = ViewBindings.findChildViewById(rootView, id);
      if (viewAllText == null) {
        break missingId;
      }

      // rootView is passed twice, as root and as viewAllButton; a root that is not a LinearLayout
      // has already failed the cast above with ClassCastException, before any lookup.
      return new ListitemViewAllBinding((LinearLayout) rootView, viewAllButton, viewAllText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
