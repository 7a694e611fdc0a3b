/*
 * Binds the view_connection_status layout, a ConstraintLayout root holding nine check boxes.
 * inflate creates the tree and optionally attaches it, then bind looks up each check box by id in
 * a fixed order and builds the holder. The first id with no matching view stops the search, and
 * its resource name goes into a NullPointerException. Every field is final and set once in the
 * private constructor, so a binding either has all nine check boxes or is never created.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class ViewConnectionStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field order, the constructor parameters and the lookups in bind all follow the same
   * sequence; the order in bind decides which id is reported when several are missing.
   */
  @NonNull
  public final CheckBox consent;

  @NonNull
  public final CheckBox firebaseId;

  @NonNull
  public final CheckBox homeRequest;

  @NonNull
  public final CheckBox networkConnection;

  @NonNull
  public final CheckBox ptrImages;

  @NonNull
  public final CheckBox remoteConfig;

  @NonNull
  public final CheckBox splashScreenDude;

  @NonNull
  public final CheckBox splashScreenGirl;

  @NonNull
  public final CheckBox splashScreenShelves;

  /**
   * The parameters are positional and all of type CheckBox, so swapping two arguments in the call
   * from bind would still compile while binding fields to the wrong views.
   */
  private ViewConnectionStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox consent, @NonNull CheckBox firebaseId, @NonNull CheckBox homeRequest,
      @NonNull CheckBox networkConnection, @NonNull CheckBox ptrImages,
      @NonNull CheckBox remoteConfig, @NonNull CheckBox splashScreenDude,
      @NonNull CheckBox splashScreenGirl, @NonNull CheckBox splashScreenShelves) {
    this.rootView = rootView;
    this.consent = consent;
    this.firebaseId = firebaseId;
    this.homeRequest = homeRequest;
    this.networkConnection = networkConnection;
    this.ptrImages = ptrImages;
    this.remoteConfig = remoteConfig;
    this.splashScreenDude = splashScreenDude;
    this.splashScreenGirl = splashScreenGirl;
    this.splashScreenShelves = splashScreenShelves;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConnectionStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConnectionStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params for the root; attaching is left to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.view_connection_status, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConnectionStatusBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.consent;
      // A null result means no view with this id was found; breaking out skips all the later
      // lookups.
      CheckBox consent = ViewBindings.findChildViewById(rootView, id);
      if (consent == null) {
        break missingId;
      }

      id = R.id.firebase_id;
      CheckBox firebaseId = ViewBindings.findChildViewById(rootView, id);
      if (firebaseId == null) {
        break missingId;
      }

      id = R.id.home_request;
      CheckBox homeRequest = ViewBindings.findChildViewById(rootView, id);
      if (homeRequest == null) {
        break missingId;
      }

      id = R.id.network_connection;
      CheckBox networkConnection = ViewBindings.findChildViewById(rootView, id);
      if (networkConnection == null) {
        break missingId;
      }

      id = R.id.ptr_images;
      CheckBox ptrImages = ViewBindings.findChildViewById(rootView, id);
      if (ptrImages == null) {
        break missingId;
      }

      id = R.id.remote_config;
      CheckBox remoteConfig = ViewBindings.findChildViewById(rootView, id);
      if (remoteConfig == null) {
        break missingId;
      }

      id = R.id.splash_screen_dude;
      CheckBox splashScreenDude = ViewBindings.findChildViewById(rootView, id);
      if (splashScreenDude == null) {
        break missingId;
      }

      id = R.id.splash_screen_girl;
      CheckBox splashScreenGirl = ViewBindings.findChildViewById(rootView, id);
      if (splashScreenGirl == null) {
        break missingId;
      }

      id = R.id.splash_screen_shelves;
      CheckBox splashScreenShelves = ViewBindings.findChildViewById(rootView, id);
      if (splashScreenShelves == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, or it throws ClassCastException after
      // all nine lookups succeeded.
      return new ViewConnectionStatusBinding((ConstraintLayout) rootView, consent, firebaseId,
          homeRequest, networkConnection, ptrImages, remoteConfig, splashScreenDude,
          splashScreenGirl, splashScreenShelves);
    }
    // For example, if only splash_screen_girl and splash_screen_shelves are missing, girl is
    // checked first, so the message names splash_screen_girl. After that view is added to the
    // layout, the next bind names splash_screen_shelves.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
