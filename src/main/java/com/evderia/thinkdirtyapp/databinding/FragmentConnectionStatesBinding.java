/*
 * Gives typed access to the fragment_connection_states layout, whose only required child is the
 * debug_status view, wrapped in its own ViewConnectionStatusBinding. inflate builds the tree and
 * passes it to bind. bind either returns a binding holding the root and that child binding, or
 * throws naming the missing id.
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

public final class FragmentConnectionStatesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewConnectionStatusBinding debugStatus;

  private FragmentConnectionStatesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewConnectionStatusBinding debugStatus) {
    this.rootView = rootView;
    this.debugStatus = debugStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectionStatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectionStatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent layout params apply, while the inflated root, not the
    // parent, is what bind receives.
    View root = inflater.inflate(R.layout.fragment_connection_states, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectionStatesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This is the only lookup; if it fails, id still holds R.id.debug_status for the message
      // below.
      id = R.id.debug_status;
      View debugStatus = ViewBindings.findChildViewById(rootView, id);
      if (debugStatus == null) {
        break missingId;
      }
      ViewConnectionStatusBinding binding_debugStatus = ViewConnectionStatusBinding.bind(debugStatus);

      // The cast requires the layout root to be a ConstraintLayout, or ClassCastException is
      // thrown.
      return new FragmentConnectionStatesBinding((ConstraintLayout) rootView, binding_debugStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
