/*
 * Binds fragment_feature_status, whose FrameLayout root contains one included layout. Instead of
 * exposing that child as a raw view, bind wraps it in a ListitemOnBoardingStatusCardBinding, so
 * callers reach the card's views through featureStatus.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class FragmentFeatureStatusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds a binding rather than a View; the card's own views are reached through it.
   */
  @NonNull
  public final ListitemOnBoardingStatusCardBinding featureStatus;

  private FragmentFeatureStatusBinding(@NonNull FrameLayout rootView,
      @NonNull ListitemOnBoardingStatusCardBinding featureStatus) {
    this.rootView = rootView;
    this.featureStatus = featureStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeatureStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeatureStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off so parent only supplies layout params; a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_feature_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeatureStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.feature_status;
      // Fetched as a plain View because only its presence is checked here; the typed lookups
      // happen in the nested bind.
      View featureStatus = ViewBindings.findChildViewById(rootView, id);
      if (featureStatus == null) {
        break missingId;
      }
      // Runs only after the null check passes; anything the nested bind throws propagates
      // unchanged, bypassing this method's missing-id message.
      ListitemOnBoardingStatusCardBinding binding_featureStatus = ListitemOnBoardingStatusCardBinding.bind(featureStatus);

      // The cast requires the root to be a FrameLayout.
      return new FragmentFeatureStatusBinding((FrameLayout) rootView, binding_featureStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
