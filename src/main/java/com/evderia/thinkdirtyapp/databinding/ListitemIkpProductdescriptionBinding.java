/*
 * Binds a product-description row: a LinearLayout root with one TextView under the id ikp_item.
 * inflate creates the row from its layout and hands it to bind, which looks the text up and throws
 * if it is absent.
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

public final class ListitemIkpProductdescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ikpItem;

  private ListitemIkpProductdescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ikpItem) {
    this.rootView = rootView;
    this.ikpItem = ikpItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemIkpProductdescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemIkpProductdescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only after inflation, and only if attachToParent is set; the
    // caller must then supply a parent.
    View root = inflater.inflate(R.layout.listitem_ikp_productdescription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemIkpProductdescriptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If the lookup fails, id still holds ikp_item, which the code after the block turns into the
    // resource name in the exception message.
    missingId: {
      id = R.id.ikp_item;
      TextView ikpItem = ViewBindings.findChildViewById(rootView, id);
      if (ikpItem == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw.
      return new ListitemIkpProductdescriptionBinding((LinearLayout) rootView, ikpItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
