/*
 * Binds the feedback form. The inflate overloads build R.layout.activity_feedback and hand the
 * root to bind. bind resolves, by id, the email and feedback inputs, their wrapping layouts, the
 * two invalid-input messages, a title, the ocrIng text view and the toolbar. Each lookup must
 * succeed in turn, and the first absent id ends bind with a NullPointerException naming it.
 * getRoot returns the LinearLayout that hosts the form.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.evderia.thinkdirtyapp.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the Material TextInputEditText; if the view under email_address is another class, the
   * assignment in bind throws ClassCastException rather than reaching the null check.
   */
  @NonNull
  public final TextInputEditText emailAddress;

  /**
   * emailAddressLayout is looked up under its own id, separate from emailAddress, and bind
   * requires both to exist.
   */
  @NonNull
  public final LinearLayout emailAddressLayout;

  @NonNull
  public final LinearLayout feedbackLayout;

  @NonNull
  public final TextView feedbackTitle;

  @NonNull
  public final TextView invalidEmailText;

  @NonNull
  public final TextView invalidFeedbackText;

  @NonNull
  public final TextView ocrIng;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextInputEditText userFeedbackText;

  /**
   * The constructor is private, so a binding can only come from bind, which passes views in the
   * same alphabetical order the fields are declared in.
   */
  private ActivityFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText emailAddress, @NonNull LinearLayout emailAddressLayout,
      @NonNull LinearLayout feedbackLayout, @NonNull TextView feedbackTitle,
      @NonNull TextView invalidEmailText, @NonNull TextView invalidFeedbackText,
      @NonNull TextView ocrIng, @NonNull Toolbar toolbar,
      @NonNull TextInputEditText userFeedbackText) {
    this.rootView = rootView;
    this.emailAddress = emailAddress;
    this.emailAddressLayout = emailAddressLayout;
    this.feedbackLayout = feedbackLayout;
    this.feedbackTitle = feedbackTitle;
    this.invalidEmailText = invalidEmailText;
    this.invalidFeedbackText = invalidFeedbackText;
    this.ocrIng = ocrIng;
    this.toolbar = toolbar;
    this.userFeedbackText = userFeedbackText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is detached and its layout_ attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the form's root; the manual addView below
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // id is reset before every lookup, so on break it identifies exactly the view that came back
    // null.
    missingId: {
      id = R.id.email_address;
      TextInputEditText emailAddress = ViewBindings.findChildViewById(rootView, id);
      if (emailAddress == null) {
        break missingId;
      }

      id = R.id.email_address_layout;
      LinearLayout emailAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailAddressLayout == null) {
        break missingId;
      }

      id = R.id.feedback_layout;
      LinearLayout feedbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLayout == null) {
        break missingId;
      }

      id = R.id.feedback_title;
      TextView feedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTitle == null) {
        break missingId;
      }

      id = R.id.invalid_email_text;
      TextView invalidEmailText = ViewBindings.findChildViewById(rootView, id);
      if (invalidEmailText == null) {
        break missingId;
      }

      id = R.id.invalid_feedback_text;
      TextView invalidFeedbackText = ViewBindings.findChildViewById(rootView, id);
      if (invalidFeedbackText == null) {
        break missingId;
      }

      // This id keeps its mixed case, R.id.ocrIng, unlike the snake_case ids around it, and the
      // field uses the same name.
      id = R.id.ocrIng;
      TextView ocrIng = ViewBindings.findChildViewById(rootView, id);
      if (ocrIng == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This is the last lookup; if both user_feedback_text and an earlier id such as
      // feedback_title are absent, the message names feedback_title.
      id = R.id.user_feedback_text;
      TextInputEditText userFeedbackText = ViewBindings.findChildViewById(rootView, id);
      if (userFeedbackText == null) {
        break missingId;
      }

      // This is reached only when all nine lookups succeed; the cast requires the layout's top
      // element to be a LinearLayout.
      return new ActivityFeedbackBinding((LinearLayout) rootView, emailAddress, emailAddressLayout,
          feedbackLayout, feedbackTitle, invalidEmailText, invalidFeedbackText, ocrIng, toolbar,
          userFeedbackText);
    }
    // getResourceName yields the full name, for example
    // com.evderia.thinkdirtyapp:id/email_address, which completes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
