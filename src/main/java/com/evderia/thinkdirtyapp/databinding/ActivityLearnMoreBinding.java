/*
 * Binds the learn-more layout, a RelativeLayout root with three image views, a sign-up button, a
 * title and a nested RelativeLayout, to public final fields. Every route goes through bind, which
 * resolves the six children by ID one after another. It builds the binding only when all six are
 * present. The fields are fixed at construction, so a binding keeps referring to the view tree it
 * was built from.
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

import com.evderia.thinkdirtyapp.R;

public final class ActivityLearnMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final Button learnMoreSignUp;

  @NonNull
  public final TextView learnMoreTitle;

  /**
   * This is a nested container found by ID, not the root; bind looks it up rather than reusing
   * rootView.
   */
  @NonNull
  public final RelativeLayout relativeLayout1;

  private ActivityLearnMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull Button learnMoreSignUp, @NonNull TextView learnMoreTitle,
      @NonNull RelativeLayout relativeLayout1) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.learnMoreSignUp = learnMoreSignUp;
    this.learnMoreTitle = learnMoreTitle;
    this.relativeLayout1 = relativeLayout1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLearnMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates detached, with a null parent and no attach, so the caller
    // adds getRoot() wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLearnMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards makes inflate return the
    // layout root, not the parent. That way bind receives the layout root.
    View root = inflater.inflate(R.layout.activity_learn_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLearnMoreBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // The six lookups run in the same order as the constructor arguments. For example, if
      // imageView3 and learnMoreTitle are both missing, the break at imageView3 fires first and
      // only its name reaches the message.
      id = R.id.imageView1;
      ImageView imageView1 = rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.learnMoreSignUp;
      Button learnMoreSignUp = rootView.findViewById(id);
      if (learnMoreSignUp == null) {
        break missingId;
      }

      id = R.id.learnMoreTitle;
      TextView learnMoreTitle = rootView.findViewById(id);
      if (learnMoreTitle == null) {
        break missingId;
      }

      id = R.id.relativeLayout1;
      RelativeLayout relativeLayout1 = rootView.findViewById(id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise the cast throws ClassCastException.
      return new ActivityLearnMoreBinding((RelativeLayout) rootView, imageView1, imageView2,
          imageView3, learnMoreSignUp, learnMoreTitle, relativeLayout1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
