/*
 * Binds the product-advice list item layout, whose root is a `ConstraintLayout`, to eleven typed
 * child views. These cover a title, accuracy text, a markdown container, a divider, and the
 * like/dislike counts, icons and layouts. The `inflate` overloads create the view tree and pass it
 * to `bind`. `bind` resolves each child by id in a fixed order and constructs the instance only
 * once all are found. The first id that cannot be found ends the lookup with a
 * `NullPointerException` carrying that id's resource name, so callers never get a partly filled
 * binding.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class ListitemProductAdviceBinding implements ViewBinding {
  /**
   * Root of the item. `bind` casts the view it receives to `ConstraintLayout`, so a layout with
   * another root type fails there with a `ClassCastException`.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accuracyText;

  @NonNull
  public final LinearLayout adviceTextMarkDown;

  @NonNull
  public final TextView adviceTitle;

  @NonNull
  public final TextView dislikeCount;

  @NonNull
  public final LinearLayout dislikeLayout;

  /**
   * Held as a plain `View`, so only `View` members are reachable through this field without a
   * cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView helpfulIcon;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final ImageView notHelpfulIcon;

  @NonNull
  public final ConstraintLayout productAccuracyLayout;

  private ListitemProductAdviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accuracyText, @NonNull LinearLayout adviceTextMarkDown,
      @NonNull TextView adviceTitle, @NonNull TextView dislikeCount,
      @NonNull LinearLayout dislikeLayout, @NonNull View divider, @NonNull ImageView helpfulIcon,
      @NonNull TextView likeCount, @NonNull LinearLayout likeLayout,
      @NonNull ImageView notHelpfulIcon, @NonNull ConstraintLayout productAccuracyLayout) {
    this.rootView = rootView;
    this.accuracyText = accuracyText;
    this.adviceTextMarkDown = adviceTextMarkDown;
    this.adviceTitle = adviceTitle;
    this.dislikeCount = dislikeCount;
    this.dislikeLayout = dislikeLayout;
    this.divider = divider;
    this.helpfulIcon = helpfulIcon;
    this.likeCount = likeCount;
    this.likeLayout = likeLayout;
    this.notHelpfulIcon = notHelpfulIcon;
    this.productAccuracyLayout = productAccuracyLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemProductAdviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemProductAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps `inflate` returning the item root instead of the parent. Attaching, when asked,
    // happens in the next step.
    View root = inflater.inflate(R.layout.listitem_product_advice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemProductAdviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // `id` is reassigned before every lookup so that, after a break, it names the view that was
    // missing. With the eleven checks in this order, an item lacking both `dislike_layout` and
    // `like_layout` reports `dislike_layout`.
    missingId: {
      id = R.id.accuracy_text;
      TextView accuracyText = ViewBindings.findChildViewById(rootView, id);
      if (accuracyText == null) {
        break missingId;
      }

      id = R.id.advice_text_mark_down;
      LinearLayout adviceTextMarkDown = ViewBindings.findChildViewById(rootView, id);
      if (adviceTextMarkDown == null) {
        break missingId;
      }

      id = R.id.advice_title;
      TextView adviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (adviceTitle == null) {
        break missingId;
      }

      id = R.id.dislikeCount;
      TextView dislikeCount = ViewBindings.findChildViewById(rootView, id);
      if (dislikeCount == null) {
        break missingId;
      }

      id = R.id.dislike_layout;
      LinearLayout dislikeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dislikeLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      // Looked up as a plain `View`, so the divider element may be any view type.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.helpfulIcon;
      ImageView helpfulIcon = ViewBindings.findChildViewById(rootView, id);
      if (helpfulIcon == null) {
        break missingId;
      }

      id = R.id.likeCount;
      TextView likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.like_layout;
      LinearLayout likeLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.notHelpfulIcon;
      ImageView notHelpfulIcon = ViewBindings.findChildViewById(rootView, id);
      if (notHelpfulIcon == null) {
        break missingId;
      }

      id = R.id.product_accuracy_layout;
      ConstraintLayout productAccuracyLayout = ViewBindings.findChildViewById(rootView, id);
      if (productAccuracyLayout == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The root is cast here rather than looked up.
      return new ListitemProductAdviceBinding((ConstraintLayout) rootView, accuracyText,
          adviceTextMarkDown, adviceTitle, dislikeCount, dislikeLayout, divider, helpfulIcon,
          likeCount, likeLayout, notHelpfulIcon, productAccuracyLayout);
    }
    // Resolves the failing numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
