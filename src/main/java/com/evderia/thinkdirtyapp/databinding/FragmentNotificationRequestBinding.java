/*
 * Binds the fragment_notification_request layout under a ConstraintLayout root: a MaterialButton,
 * a second action shown as a TextView, and a title and a details TextView. inflate creates the
 * tree and forwards its root to bind. bind resolves the four children by id, in order, and throws
 * naming the first one that is missing.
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

import com.google.android.material.button.MaterialButton;
import com.evderia.thinkdirtyapp.R;

public final class FragmentNotificationRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton enableNotificationsBtn;

  @NonNull
  public final TextView notNowBtn;

  @NonNull
  public final TextView turnOnNotificationsDetails;

  @NonNull
  public final TextView turnOnNotificationsTitle;

  /**
   * Private, so instances come only from bind, which passes an argument only after its null check
   * succeeds.
   */
  private FragmentNotificationRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton enableNotificationsBtn, @NonNull TextView notNowBtn,
      @NonNull TextView turnOnNotificationsDetails, @NonNull TextView turnOnNotificationsTitle) {
    this.rootView = rootView;
    this.enableNotificationsBtn = enableNotificationsBtn;
    this.notNowBtn = notNowBtn;
    this.turnOnNotificationsDetails = turnOnNotificationsDetails;
    this.turnOnNotificationsTitle = turnOnNotificationsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters. Attachment, if requested, happens in
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_notification_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationRequestBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.enable_notifications_btn;
      // findChildViewById returns the view typed to the variable. A view with this id that is not
      // a MaterialButton therefore fails with ClassCastException rather than the missing-view
      // error.
      MaterialButton enableNotificationsBtn = ViewBindings.findChildViewById(rootView, id);
      if (enableNotificationsBtn == null) {
        break missingId;
      }

      id = R.id.not_now_btn;
      TextView notNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (notNowBtn == null) {
        break missingId;
      }

      id = R.id.turn_on_notifications_details;
      TextView turnOnNotificationsDetails = ViewBindings.findChildViewById(rootView, id);
      if (turnOnNotificationsDetails == null) {
        break missingId;
      }

      id = R.id.turn_on_notifications_title;
      TextView turnOnNotificationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (turnOnNotificationsTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root cast requires a ConstraintLayout.
      return new FragmentNotificationRequestBinding((ConstraintLayout) rootView,
          enableNotificationsBtn, notNowBtn, turnOnNotificationsDetails, turnOnNotificationsTitle);
    }
    // id is the last id tried. For example, it is R.id.not_now_btn when the button was found but
    // not_now_btn was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
