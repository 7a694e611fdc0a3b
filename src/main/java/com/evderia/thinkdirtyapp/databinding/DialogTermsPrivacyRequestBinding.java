/*
 * Holds typed references to the dialog_terms_privacy_request layout: an accept material button, a
 * close image, and two text views under the consent_text and reject IDs. inflate builds the layout
 * and passes the root to bind. bind looks up the four child IDs in order and throws a
 * NullPointerException naming the first one absent, so a returned binding always has every field
 * set. getRoot returns the LinearLayout root.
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

public final class DialogTermsPrivacyRequestBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is set from the view given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton acceptBtn;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView consentText;

  @NonNull
  public final TextView reject;

  private DialogTermsPrivacyRequestBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton acceptBtn, @NonNull ImageView closeBtn,
      @NonNull TextView consentText, @NonNull TextView reject) {
    this.rootView = rootView;
    this.acceptBtn = acceptBtn;
    this.closeBtn = closeBtn;
    this.consentText = consentText;
    this.reject = reject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTermsPrivacyRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container supplies layout params; the caller adds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTermsPrivacyRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root for bind. attachToParent true
    // requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_terms_privacy_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTermsPrivacyRequestBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // If both close_btn and reject are missing, only close_btn appears in the message.
    missingId: {
      id = R.id.accept_btn;
      // The generic lookup takes its type from this variable, so a non-MaterialButton under
      // R.id.accept_btn throws ClassCastException here.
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

      id = R.id.reject;
      TextView reject = ViewBindings.findChildViewById(rootView, id);
      if (reject == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new DialogTermsPrivacyRequestBinding((LinearLayout) rootView, acceptBtn, closeBtn,
          consentText, reject);
    }
    // id is the ID that failed; getResourceName renders it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
