/*
 * Inflates or wraps the shelf product list item layout and exposes its RelativeLayout root plus
 * four required child views as final fields. Both inflate overloads end in bind, which looks up
 * each child by id beneath the root and stops at the first one that is absent. In that case it
 * throws a NullPointerException that names the missing id's resource. Once built, the object only
 * holds view references and sets no view state itself.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class ListitemShelfProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cornerSponsored;

  @NonNull
  public final TextView homeProductName;

  @NonNull
  public final Button homeProductRating;

  @NonNull
  public final ImageView homeProductThumb;

  private ListitemShelfProductBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cornerSponsored, @NonNull TextView homeProductName,
      @NonNull Button homeProductRating, @NonNull ImageView homeProductThumb) {
    this.rootView = rootView;
    this.cornerSponsored = cornerSponsored;
    this.homeProductName = homeProductName;
    this.homeProductRating = homeProductRating;
    this.homeProductThumb = homeProductThumb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemShelfProductBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attachment, so the root gets no layout
    // params from a container until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemShelfProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the item's own root rather than the
    // parent, while a given parent still supplies layout params. When attachToParent is true,
    // parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.listitem_shelf_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemShelfProductBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so breaking out of the labeled block leaves it holding the
    // first id that was not found. For example, a missing rating button leaves
    // R.id.homeProductRating for the message below.
    int id;
    missingId: {
      id = R.id.cornerSponsored;
      ImageView cornerSponsored = ViewBindings.findChildViewById(rootView, id);
      if (cornerSponsored == null) {
        break missingId;
      }

      id = R.id.homeProductName;
      TextView homeProductName = ViewBindings.findChildViewById(rootView, id);
      if (homeProductName == null) {
        break missingId;
      }

      id = R.id.homeProductRating;
      Button homeProductRating = ViewBindings.findChildViewById(rootView, id);
      if (homeProductRating == null) {
        break missingId;
      }

      id = R.id.homeProductThumb;
      ImageView homeProductThumb = ViewBindings.findChildViewById(rootView, id);
      if (homeProductThumb == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new ListitemShelfProductBinding((RelativeLayout) rootView, cornerSponsored,
          homeProductName, homeProductRating, homeProductThumb);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the
    // exception text readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
