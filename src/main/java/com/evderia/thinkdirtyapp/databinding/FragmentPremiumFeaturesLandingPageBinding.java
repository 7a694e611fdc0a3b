/*
 * Binds the premium features landing page fragment layout, a FrameLayout root with a RecyclerView
 * and an included popup section. bind finds the RecyclerView, then finds the included section's
 * root view and hands it to UnregisteredPopupBinding.bind. The resulting nested binding becomes a
 * field. The outer binding is built only after both lookups and the nested bind return.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evderia.thinkdirtyapp.R;

public final class FragmentPremiumFeaturesLandingPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView landingPageRecyclerview;

  /**
   * This field is a binding, not a view; reach the included section's children through its own
   * fields.
   */
  @NonNull
  public final UnregisteredPopupBinding unregisteredProductLayout;

  private FragmentPremiumFeaturesLandingPageBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView landingPageRecyclerview,
      @NonNull UnregisteredPopupBinding unregisteredProductLayout) {
    this.rootView = rootView;
    this.landingPageRecyclerview = landingPageRecyclerview;
    this.unregisteredProductLayout = unregisteredProductLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPremiumFeaturesLandingPageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPremiumFeaturesLandingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the returned view is the FrameLayout root that
    // bind expects, not the parent.
    View root = inflater.inflate(R.layout.fragment_premium__features__landing__page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPremiumFeaturesLandingPageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.landing_page_recyclerview;
      RecyclerView landingPageRecyclerview = rootView.findViewById(id);
      if (landingPageRecyclerview == null) {
        break missingId;
      }

      id = R.id.unregisteredProductLayout;
      // This is fetched as a plain View because only its ID is checked here; the typed children
      // are resolved by the nested bind.
      View unregisteredProductLayout = rootView.findViewById(id);
      if (unregisteredProductLayout == null) {
        break missingId;
      }
      // This runs only after the ID check has passed. An exception thrown inside the nested bind
      // propagates out of this method instead of reaching the missing-ID message below.
      UnregisteredPopupBinding binding_unregisteredProductLayout = UnregisteredPopupBinding.bind(unregisteredProductLayout);

      return new FragmentPremiumFeaturesLandingPageBinding((FrameLayout) rootView,
          landingPageRecyclerview, binding_unregisteredProductLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
