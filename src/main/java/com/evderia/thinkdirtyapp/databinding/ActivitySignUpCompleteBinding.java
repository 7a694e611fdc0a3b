/*
 * Inflates activity_sign_up_complete and binds its single required view, the exploreTd button.
 * inflate creates the root unattached, optionally adds it to the parent, and then calls bind. bind
 * either returns a binding holding a non-null button or throws a NullPointerException that names
 * the absent id.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binds activity_sign_up_complete, the last sign-up screen with its button to the home screen.
 */
public final class ActivitySignUpCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton exploreTd;

  private ActivitySignUpCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton exploreTd) {
    this.rootView = rootView;
    this.exploreTd = exploreTd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach=false returns the layout root rather than the parent, which is what
    // bind needs. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_sign_up_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpCompleteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.explore_td;
      // Looked up among the root's descendants; the root view itself is not checked against this
      // id.
      MaterialButton exploreTd = ViewBindings.findChildViewById(rootView, id);
      if (exploreTd == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, or a ClassCastException is thrown.
      return new ActivitySignUpCompleteBinding((ConstraintLayout) rootView, exploreTd);
    }
    // Reached only through the break, so id is always explore_td here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
