/*
 * Gives typed access to the fragment_email_verification layout: the verificationCode input, the
 * verifyEmailBtn button and five TextViews for greeting, email and link-style actions. bind looks
 * up the seven ids in a fixed order. It returns a binding holding all of them, or throws
 * NullPointerException naming the first missing id. Both inflate overloads only build the tree and
 * hand its root to bind.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.evderia.thinkdirtyapp.R;

public final class FragmentEmailVerificationBinding implements ViewBinding {
  /**
   * The root of this layout is a LinearLayout, so getRoot returns that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changeEmail;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView greetingTitle;

  @NonNull
  public final TextView resendCode;

  @NonNull
  public final TextView tryAgain;

  @NonNull
  public final EditText verificationCode;

  /**
   * verifyEmailBtn is a MaterialButton, so its lookup fails if that id resolves to a view of an
   * incompatible type when assigned.
   */
  @NonNull
  public final MaterialButton verifyEmailBtn;

  private FragmentEmailVerificationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView changeEmail, @NonNull TextView emailText, @NonNull TextView greetingTitle,
      @NonNull TextView resendCode, @NonNull TextView tryAgain,
      @NonNull EditText verificationCode, @NonNull MaterialButton verifyEmailBtn) {
    this.rootView = rootView;
    this.changeEmail = changeEmail;
    this.emailText = emailText;
    this.greetingTitle = greetingTitle;
    this.resendCode = resendCode;
    this.tryAgain = tryAgain;
    this.verificationCode = verificationCode;
    this.verifyEmailBtn = verifyEmailBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; attaching happens by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_email_verification, parent, false);
    if (attachToParent) {
      // This throws NullPointerException if attachToParent is true and parent is null. The root is
      // added before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailVerificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is stored before each lookup so that, after a break, it holds the id that was not
      // found.
      id = R.id.change_email;
      TextView changeEmail = ViewBindings.findChildViewById(rootView, id);
      if (changeEmail == null) {
        break missingId;
      }

      // This id is camel case, unlike the others here, so a failure message for it ends in
      // ":id/emailText".
      id = R.id.emailText;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.greeting_title;
      TextView greetingTitle = ViewBindings.findChildViewById(rootView, id);
      if (greetingTitle == null) {
        break missingId;
      }

      id = R.id.resend_code;
      TextView resendCode = ViewBindings.findChildViewById(rootView, id);
      if (resendCode == null) {
        break missingId;
      }

      id = R.id.try_again;
      TextView tryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tryAgain == null) {
        break missingId;
      }

      id = R.id.verification_code;
      EditText verificationCode = ViewBindings.findChildViewById(rootView, id);
      if (verificationCode == null) {
        break missingId;
      }

      id = R.id.verify_email_btn;
      MaterialButton verifyEmailBtn = ViewBindings.findChildViewById(rootView, id);
      if (verifyEmailBtn == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentEmailVerificationBinding((LinearLayout) rootView, changeEmail, emailText,
          greetingTitle, resendCode, tryAgain, verificationCode, verifyEmailBtn);
    }
    // For example, if resend_code is absent, the fourth lookup breaks, the name ends in
    // ":id/resend_code", and the last three ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
