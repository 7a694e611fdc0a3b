/*
 * Wraps the main-list placeholder row and exposes its parts as typed fields, using the same path:
 * inflate builds the tree from the shimmer layout, and bind resolves each required child in order
 * and throws on the first id it cannot find. Most placeholder parts are typed as plain View, so
 * callers get only generic view methods on them.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class ListitemMainListShimmerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final LinearLayout productImagesLayout;

  /**
   * Same object that getRoot returns; bind takes it by casting the root, not through an id lookup.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View tdRating;

  @NonNull
  public final View textListCounter;

  @NonNull
  public final View textListImage;

  @NonNull
  public final View textListName;

  private ListitemMainListShimmerBinding(@NonNull FrameLayout rootView_,
      @NonNull LinearLayout productImagesLayout, @NonNull FrameLayout rootView,
      @NonNull View tdRating, @NonNull View textListCounter, @NonNull View textListImage,
      @NonNull View textListName) {
    this.rootView_ = rootView_;
    this.productImagesLayout = productImagesLayout;
    this.rootView = rootView;
    this.tdRating = tdRating;
    this.textListCounter = textListCounter;
    this.textListImage = textListImage;
    this.textListName = textListName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ListitemMainListShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemMainListShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_main_list_shimmer, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemMainListShimmerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.product_images_layout;
      LinearLayout productImagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (productImagesLayout == null) {
        break missingId;
      }

      // The cast comes before the remaining lookups, so a root that is not a FrameLayout throws
      // ClassCastException as soon as productImagesLayout is found, before the later views are
      // checked.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.td_rating;
      View tdRating = ViewBindings.findChildViewById(rootView, id);
      if (tdRating == null) {
        break missingId;
      }

      id = R.id.textListCounter;
      View textListCounter = ViewBindings.findChildViewById(rootView, id);
      if (textListCounter == null) {
        break missingId;
      }

      id = R.id.textListImage;
      View textListImage = ViewBindings.findChildViewById(rootView, id);
      if (textListImage == null) {
        break missingId;
      }

      id = R.id.textListName;
      View textListName = ViewBindings.findChildViewById(rootView, id);
      if (textListName == null) {
        break missingId;
      }

      return new ListitemMainListShimmerBinding((FrameLayout) rootView, productImagesLayout,
          rootLayout, tdRating, textListCounter, textListImage, textListName);
    }
    // Reached only through a break, with id holding the failed lookup; for example, R.id.td_rating
    // if only productImagesLayout was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
