/*
 * Binds the beauty box detail dialog layout, a ScrollView root with a LinearLayout and two text
 * views beneath it, to typed fields. inflate creates the tree and bind resolves the three children
 * by ID. bind returns a binding only when every child is found; otherwise it throws with the first
 * missing resource name.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evderia.thinkdirtyapp.R;

public final class DialogBeautyBoxDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView beautyBoxDetailCopy;

  @NonNull
  public final TextView beautyBoxTitle;

  /**
   * This is looked up by ID like the text views, unlike the root, which is taken directly from the
   * argument.
   */
  @NonNull
  public final LinearLayout dialog;

  private DialogBeautyBoxDetailBinding(@NonNull ScrollView rootView,
      @NonNull TextView beautyBoxDetailCopy, @NonNull TextView beautyBoxTitle,
      @NonNull LinearLayout dialog) {
    this.rootView = rootView;
    this.beautyBoxDetailCopy = beautyBoxDetailCopy;
    this.beautyBoxTitle = beautyBoxTitle;
    this.dialog = dialog;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBeautyBoxDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBeautyBoxDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching is left to the addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_beauty_box_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBeautyBoxDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Lookups run in the order copy, title, dialog. For example, if title and dialog are both
      // absent, id holds the title ID when the break fires.
      id = R.id.beautyBoxDetailCopy;
      TextView beautyBoxDetailCopy = rootView.findViewById(id);
      if (beautyBoxDetailCopy == null) {
        break missingId;
      }

      id = R.id.beautyBoxTitle;
      TextView beautyBoxTitle = rootView.findViewById(id);
      if (beautyBoxTitle == null) {
        break missingId;
      }

      id = R.id.dialog;
      LinearLayout dialog = rootView.findViewById(id);
      if (dialog == null) {
        break missingId;
      }

      return new DialogBeautyBoxDetailBinding((ScrollView) rootView, beautyBoxDetailCopy, beautyBoxTitle, dialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
