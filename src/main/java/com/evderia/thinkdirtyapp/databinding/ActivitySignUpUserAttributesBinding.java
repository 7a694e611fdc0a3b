/*
 * Inflates activity_sign_up_user_attributes and binds its seven required views: two avatar images,
 * the fragment container, the progress bar and text, the save button and the toolbar. inflate
 * creates the root unattached, adds it to the parent on request, and delegates to bind. bind
 * checks the ids in a fixed order and breaks out at the first missing one. It then reports that
 * id's resource name in a NullPointerException, so every field of a returned binding is non-null.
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
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Binds activity_sign_up_user_attributes: toolbar, step progress, the avatar tinted by the
 * choices, the step container and the save button.
 */
public final class ActivitySignUpUserAttributesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarFace;

  @NonNull
  public final ImageView avatarHair;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * A Material LinearProgressIndicator, not a framework ProgressBar, so the layout must declare
   * that class for the field type to match.
   */
  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final MaterialButton saveBtn;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySignUpUserAttributesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avatarFace, @NonNull ImageView avatarHair,
      @NonNull FragmentContainerView fragmentContainer,
      @NonNull LinearProgressIndicator progressBar, @NonNull TextView progressText,
      @NonNull MaterialButton saveBtn, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.avatarFace = avatarFace;
    this.avatarHair = avatarHair;
    this.fragmentContainer = fragmentContainer;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.saveBtn = saveBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpUserAttributesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpUserAttributesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using attach=false returns the layout root itself. The parent is added to afterwards only
    // when attachToParent is true, and it must then be non-null.
    View root = inflater.inflate(R.layout.activity_sign_up_user_attributes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpUserAttributesBinding bind(@NonNull View rootView) {
    // Tracks the id currently being checked, so the error below can name it.
    int id;
    missingId: {
      // Lookups run in alphabetical field order. If, say, both progress_text and toolbar are
      // absent, the first failure is progress_text and that is the id reported.
      id = R.id.avatar_face;
      // findChildViewById searches below the root, so none of these ids can match the root view
      // itself.
      ImageView avatarFace = ViewBindings.findChildViewById(rootView, id);
      if (avatarFace == null) {
        break missingId;
      }

      id = R.id.avatar_hair;
      ImageView avatarHair = ViewBindings.findChildViewById(rootView, id);
      if (avatarHair == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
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

      // The root is cast to LinearLayout; a different root type throws ClassCastException.
      return new ActivitySignUpUserAttributesBinding((LinearLayout) rootView, avatarFace,
          avatarHair, fragmentContainer, progressBar, progressText, saveBtn, toolbar);
    }
    // Runs only after a break, when id is the first absent view in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
