/*
 * Binds R.layout.fragment_user_attributes_request, a not-now text and a take-quiz button, to typed
 * fields. inflate builds the tree and calls bind. bind finds both views and returns the binding,
 * or throws a NullPointerException naming the first missing ID.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binds fragment_user_attributes_request, the sign-up step offering the beauty quiz.
 */
public final class FragmentUserAttributesRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A TextView, not a button class, so callers handle taps on it through the listeners every view
   * offers.
   */
  @NonNull
  public final TextView notNowBtn;

  @NonNull
  public final MaterialButton takeQuizBtn;

  /**
   * Called only from bind, after both lookups returned views.
   */
  private FragmentUserAttributesRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView notNowBtn, @NonNull MaterialButton takeQuizBtn) {
    this.rootView = rootView;
    this.notNowBtn = notNowBtn;
    this.takeQuizBtn = takeQuizBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserAttributesRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserAttributesRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the fragment's root for bind; the parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_user_attributes_request, parent, false);
    // Passing true with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserAttributesRequestBinding bind(@NonNull View rootView) {
    int id;
    // not_now_btn is looked up before take_quiz_btn, so if both are missing the message names
    // not_now_btn.
    missingId: {
      id = R.id.not_now_btn;
      TextView notNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (notNowBtn == null) {
        break missingId;
      }

      id = R.id.take_quiz_btn;
      MaterialButton takeQuizBtn = ViewBindings.findChildViewById(rootView, id);
      if (takeQuizBtn == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root; any other root class throws a ClassCastException at this
      // cast.
      return new FragmentUserAttributesRequestBinding((ConstraintLayout) rootView, notNowBtn,
          takeQuizBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
