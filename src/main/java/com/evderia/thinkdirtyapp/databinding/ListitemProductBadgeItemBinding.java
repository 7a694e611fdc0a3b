/*
 * Binds the product-badge list item, a `LinearLayout` root holding one `ImageView`. `inflate`
 * creates the view tree and `bind` pairs the root with that image. If the `badge_image` view is
 * absent, `bind` throws a `NullPointerException` naming its id instead of returning a binding.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class ListitemProductBadgeItemBinding implements ViewBinding {
  /**
   * Returned by `getRoot`. The cast in `bind` requires the view it gets to be a `LinearLayout`.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView badgeImage;

  private ListitemProductBadgeItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView badgeImage) {
    this.rootView = rootView;
    this.badgeImage = badgeImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemProductBadgeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemProductBadgeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the returned view the item root, not the parent.
    View root = inflater.inflate(R.layout.listitem_product_badge_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemProductBadgeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With a single lookup, `id` can only hold `badge_image` when the block is left early.
    missingId: {
      id = R.id.badge_image;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      return new ListitemProductBadgeItemBinding((LinearLayout) rootView, badgeImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
