/*
 * Binds the activity_user_attributes layout, which holds six avatar ImageViews, an avatar
 * FrameLayout, a fragment container, a save button and a toolbar. Both inflate overloads lead into
 * bind, which must find all ten ids under the root before the private constructor runs. Every
 * public field is therefore non-null once a binding exists, and getRoot hands back the
 * ConstraintLayout that bind was given.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.evderia.thinkdirtyapp.R;

public final class ActivityUserAttributesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The six avatar image fields are each looked up by their own id under the root rather than
   * through avatarLayout. Each must therefore be present somewhere in the hierarchy, and a missing
   * one fails the whole bind.
   */
  @NonNull
  public final ImageView avatarBackground;

  @NonNull
  public final ImageView avatarBody;

  @NonNull
  public final ImageView avatarEye;

  @NonNull
  public final ImageView avatarFace;

  @NonNull
  public final ImageView avatarForeground;

  @NonNull
  public final ImageView avatarHair;

  @NonNull
  public final FrameLayout avatarLayout;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final MaterialButton saveBtn;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so an instance exists only after bind has found all ten views.
   */
  private ActivityUserAttributesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarBackground, @NonNull ImageView avatarBody,
      @NonNull ImageView avatarEye, @NonNull ImageView avatarFace,
      @NonNull ImageView avatarForeground, @NonNull ImageView avatarHair,
      @NonNull FrameLayout avatarLayout, @NonNull FragmentContainerView fragmentContainer,
      @NonNull MaterialButton saveBtn, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.avatarBackground = avatarBackground;
    this.avatarBody = avatarBody;
    this.avatarEye = avatarEye;
    this.avatarFace = avatarFace;
    this.avatarForeground = avatarForeground;
    this.avatarHair = avatarHair;
    this.avatarLayout = avatarLayout;
    this.fragmentContainer = fragmentContainer;
    this.saveBtn = saveBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root is attached nowhere and its layout_ attributes have
   * no parent to be resolved against.
   */
  @NonNull
  public static ActivityUserAttributesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAttributesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, and the root is added by hand afterwards. The parent
    // is still passed so the root gets LayoutParams from it. attachToParent set to true requires a
    // non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_user_attributes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The argument must be this layout's root, because it is cast to ConstraintLayout below. Lookups
   * run in a fixed order, avatar_background first and toolbar last, and stop at the first id not
   * found.
   */
  @NonNull
  public static ActivityUserAttributesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.avatar_background;
      ImageView avatarBackground = ViewBindings.findChildViewById(rootView, id);
      if (avatarBackground == null) {
        break missingId;
      }

      id = R.id.avatar_body;
      ImageView avatarBody = ViewBindings.findChildViewById(rootView, id);
      if (avatarBody == null) {
        break missingId;
      }

      id = R.id.avatar_eye;
      ImageView avatarEye = ViewBindings.findChildViewById(rootView, id);
      if (avatarEye == null) {
        break missingId;
      }

      id = R.id.avatar_face;
      ImageView avatarFace = ViewBindings.findChildViewById(rootView, id);
      if (avatarFace == null) {
        break missingId;
      }

      id = R.id.avatar_foreground;
      ImageView avatarForeground = ViewBindings.findChildViewById(rootView, id);
      if (avatarForeground == null) {
        break missingId;
      }

      id = R.id.avatar_hair;
      ImageView avatarHair = ViewBindings.findChildViewById(rootView, id);
      if (avatarHair == null) {
        break missingId;
      }

      id = R.id.avatar_layout;
      FrameLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.save_btn;
      MaterialButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new ActivityUserAttributesBinding((ConstraintLayout) rootView, avatarBackground,
          avatarBody, avatarEye, avatarFace, avatarForeground, avatarHair, avatarLayout,
          fragmentContainer, saveBtn, toolbar);
    }
    // Example: if save_btn is absent, the eight earlier checks pass and id is R.id.save_btn when
    // the block is left. The message ends in id/save_btn, and the toolbar check never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
