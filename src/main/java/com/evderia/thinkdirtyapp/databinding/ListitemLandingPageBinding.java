/*
 * Binds a premium feature row: description, image, title and renewal text inside a
 * ConstraintLayout root. inflate creates the layout and passes it to bind, which looks up four
 * children by id. premiumItem is not looked up but is the root itself, so premiumItem and getRoot
 * return the same view.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class ListitemLandingPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView premiumDesc;

  @NonNull
  public final ImageView premiumImage;

  @NonNull
  public final ConstraintLayout premiumItem;

  @NonNull
  public final TextView premiumTitle;

  @NonNull
  public final TextView renewal;

  private ListitemLandingPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView premiumDesc, @NonNull ImageView premiumImage,
      @NonNull ConstraintLayout premiumItem, @NonNull TextView premiumTitle,
      @NonNull TextView renewal) {
    this.rootView = rootView;
    this.premiumDesc = premiumDesc;
    this.premiumImage = premiumImage;
    this.premiumItem = premiumItem;
    this.premiumTitle = premiumTitle;
    this.renewal = renewal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemLandingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemLandingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. Attaching is done by addView, which requires parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.listitem_landing_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemLandingPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id set to that child's id, and the thrown message names it.
    missingId: {
      id = R.id.premiumDesc;
      TextView premiumDesc = ViewBindings.findChildViewById(rootView, id);
      if (premiumDesc == null) {
        break missingId;
      }

      id = R.id.premiumImage;
      ImageView premiumImage = ViewBindings.findChildViewById(rootView, id);
      if (premiumImage == null) {
        break missingId;
      }

      // There is no lookup or id change here because the root serves as premiumItem. id still
      // holds premiumImage's id until premiumTitle is searched, and this step can only fail with
      // ClassCastException.
      ConstraintLayout premiumItem = (ConstraintLayout) rootView;

      id = R.id.premiumTitle;
      TextView premiumTitle = ViewBindings.findChildViewById(rootView, id);
      if (premiumTitle == null) {
        break missingId;
      }

      id = R.id.renewal;
      TextView renewal = ViewBindings.findChildViewById(rootView, id);
      if (renewal == null) {
        break missingId;
      }

      return new ListitemLandingPageBinding((ConstraintLayout) rootView, premiumDesc, premiumImage,
          premiumItem, premiumTitle, renewal);
    }
    // Only the first missing child in lookup order is named; later children are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
