/*
 * Binds the bottom_sheet_shop layout, a LinearLayout root with a single RecyclerView child, to a
 * typed holder. inflate inflates the layout and forwards the root to bind, which either finds the
 * RecyclerView and builds the holder or throws with that id's resource name.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class BottomSheetShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView affiliateLinksList;

  private BottomSheetShopBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView affiliateLinksList) {
    this.rootView = rootView;
    this.affiliateLinksList = affiliateLinksList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; parent, when given, only
    // supplies layout params, and attaching is left to the addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.bottom_sheet_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetShopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one lookup, a break here always means affiliate_links_list was not found, so id still
    // holds that id.
    missingId: {
      id = R.id.affiliate_links_list;
      RecyclerView affiliateLinksList = ViewBindings.findChildViewById(rootView, id);
      if (affiliateLinksList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new BottomSheetShopBinding((LinearLayout) rootView, affiliateLinksList);
    }
    // The id becomes a name of the form package:id/affiliate_links_list for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
