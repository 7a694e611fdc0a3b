/*
 * Binds the dialog_earned_badge layout, which sits on a RelativeLayout root and holds one badge
 * image, a close image and two text views. Callers obtain it through inflate, which creates the
 * tree and delegates to bind, or they call bind on a tree inflated elsewhere. bind resolves the
 * four children in a fixed order and throws on the first absent one.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class DialogEarnedBadgeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageEarnedBadge;

  /**
   * This holder attaches no listeners; any click handling on the close image is set up by the code
   * that uses the binding.
   */
  @NonNull
  public final ImageView imageViewEarnedBadgeClose;

  @NonNull
  public final TextView textViewEarnedBadge1;

  @NonNull
  public final TextView textViewEarnedBadge2;

  private DialogEarnedBadgeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageEarnedBadge, @NonNull ImageView imageViewEarnedBadgeClose,
      @NonNull TextView textViewEarnedBadge1, @NonNull TextView textViewEarnedBadge2) {
    this.rootView = rootView;
    this.imageEarnedBadge = imageEarnedBadge;
    this.imageViewEarnedBadgeClose = imageViewEarnedBadgeClose;
    this.textViewEarnedBadge1 = textViewEarnedBadge1;
    this.textViewEarnedBadge2 = textViewEarnedBadge2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEarnedBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEarnedBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation; attaching happens through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_earned_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEarnedBadgeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is overwritten before each lookup, so when a break jumps out, the throw below resolves
    // the ID that failed; for example, a missing textViewEarnedBadge2 after three views were found
    // yields that name.
    missingId: {
      id = R.id.imageEarnedBadge;
      ImageView imageEarnedBadge = ViewBindings.findChildViewById(rootView, id);
      if (imageEarnedBadge == null) {
        break missingId;
      }

      id = R.id.imageViewEarnedBadgeClose;
      ImageView imageViewEarnedBadgeClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEarnedBadgeClose == null) {
        break missingId;
      }

      id = R.id.textViewEarnedBadge1;
      TextView textViewEarnedBadge1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewEarnedBadge1 == null) {
        break missingId;
      }

      id = R.id.textViewEarnedBadge2;
      TextView textViewEarnedBadge2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewEarnedBadge2 == null) {
        break missingId;
      }

      // All four views were found at this point; the cast still requires the root itself to be a
      // RelativeLayout.
      return new DialogEarnedBadgeBinding((RelativeLayout) rootView, imageEarnedBadge,
          imageViewEarnedBadgeClose, textViewEarnedBadge1, textViewEarnedBadge2);
    }
    // getResourceName turns the int ID into its full package:type/entry name for the message; it
    // throws Resources.NotFoundException if those resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
