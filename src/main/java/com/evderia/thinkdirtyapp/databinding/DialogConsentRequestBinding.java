/*
 * Wraps the views of the dialog_consent_request layout so callers reach the accept button, the
 * close image and two text views through typed fields instead of repeated lookups. Either inflate
 * overload creates the view tree and hands its root to bind. bind can also be called directly on a
 * tree inflated elsewhere; it finds each required child by ID and passes them to the private
 * constructor. The resulting object only holds references to those views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.evderia.thinkdirtyapp.R;

public final class DialogConsentRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton acceptBtn;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView consentText;

  @NonNull
  public final TextView learnMore;

  private DialogConsentRequestBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton acceptBtn, @NonNull ImageView closeBtn,
      @NonNull TextView consentText, @NonNull TextView learnMore) {
    this.rootView = rootView;
    this.acceptBtn = acceptBtn;
    this.closeBtn = closeBtn;
    this.consentText = consentText;
    this.learnMore = learnMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConsentRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConsentRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attaching is left false here and done below, so the same root is returned either way.
    // attachToParent set to true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_consent_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConsentRequestBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each lookup writes its resource ID into id before searching, so on any break id names the
    // view that was not found; for example, a layout lacking close_btn leaves id at R.id.close_btn
    // and the message reports that name.
    missingId: {
      id = R.id.accept_btn;
      MaterialButton acceptBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptBtn == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.consent_text;
      TextView consentText = ViewBindings.findChildViewById(rootView, id);
      if (consentText == null) {
        break missingId;
      }

      id = R.id.learn_more;
      TextView learnMore = ViewBindings.findChildViewById(rootView, id);
      if (learnMore == null) {
        break missingId;
      }

      // The cast requires the bound root itself to be a LinearLayout; any other root type fails
      // here with a ClassCastException even when every child was found.
      return new DialogConsentRequestBinding((LinearLayout) rootView, acceptBtn, closeBtn,
          consentText, learnMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
