/*
 * Inflates the registration layout and resolves its child views into final public fields, so
 * callers reach each view by field instead of by lookup. Callers get an instance only through the
 * static inflate or bind methods. inflate builds the view tree from R.layout.activity_registration
 * and hands its root to bind. bind looks up every required child by id and calls the private
 * constructor only once all of them are found. If a child is missing, bind throws a
 * NullPointerException naming the first missing id, so a returned instance never holds a null
 * view.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.evderia.thinkdirtyapp.R;

/**
 * Instances are immutable: every field is final and set once in the constructor, so a binding
 * stays tied to the one view tree it was built from.
 */
public final class ActivityRegistrationBinding implements ViewBinding {
/**
 * Root of the inflated tree, kept private and exposed through getRoot so the ViewBinding contract
 * returns it already typed as a LinearLayout.
 */
@NonNull
private final LinearLayout rootView;

@NonNull
public final MaterialButton buttonSubmitSignup;

@NonNull
public final TextView clearBirthday;

@NonNull
public final TextView condition1Text;

@NonNull
public final TextView condition2Text;

@NonNull
public final TextView condition3Text;

@NonNull
public final EditText editFirstName;

@NonNull
public final EditText editLastName;

/**
 * Bound as a TextView, not an EditText like its neighbours, so only TextView methods are available
 * on it without a cast.
 */
@NonNull
public final TextView editTextBirthday;

@NonNull
public final EditText editTextEmail;

@NonNull
public final EditText editTextPassword;

@NonNull
public final EditText editTextPhone;

@NonNull
public final EditText editTextUsername;

@NonNull
public final TextView emailPreference;

@NonNull
public final ImageView imageCharLong;

@NonNull
public final ImageView imageDigit;

@NonNull
public final ImageView imageUpperLower;

@NonNull
public final RecyclerView mailchimplist;

@NonNull
public final ImageView profileImage;

@NonNull
public final TextView registrationFooterLinks;

@NonNull
public final ImageView showPassBtnSignUp;

@NonNull
public final TextView signInView;

@NonNull
public final Toolbar toolbar;

/**
 * Private, so instances come only from bind, which has already checked every argument for null;
 * the argument order must match the call in bind exactly, since several neighbouring parameters
 * share a type and a swap would still compile.
 */
private ActivityRegistrationBinding(
      @NonNull final LinearLayout rootView,
      @NonNull final MaterialButton buttonSubmitSignup,
      @NonNull final TextView clearBirthday,
      @NonNull final TextView condition1Text,
      @NonNull final TextView condition2Text,
      @NonNull final TextView condition3Text,
      @NonNull final EditText editFirstName,
      @NonNull final EditText editLastName,
      @NonNull final TextView editTextBirthday,
      @NonNull final EditText editTextEmail,
      @NonNull final EditText editTextPassword,
      @NonNull final EditText editTextPhone,
      @NonNull final EditText editTextUsername,
      @NonNull final TextView emailPreference,
      @NonNull final ImageView imageCharLong,
      @NonNull final ImageView imageDigit,
      @NonNull final ImageView imageUpperLower,
      @NonNull final RecyclerView mailchimplist,
      @NonNull final ImageView profileImage,
      @NonNull final TextView registrationFooterLinks,
      @NonNull final ImageView showPassBtnSignUp,
      @NonNull final TextView signInView,
      @NonNull final Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonSubmitSignup = buttonSubmitSignup;
    this.clearBirthday = clearBirthday;
    this.condition1Text = condition1Text;
    this.condition2Text = condition2Text;
    this.condition3Text = condition3Text;
    this.editFirstName = editFirstName;
    this.editLastName = editLastName;
    this.editTextBirthday = editTextBirthday;
    this.editTextEmail = editTextEmail;
    this.editTextPassword = editTextPassword;
    this.editTextPhone = editTextPhone;
    this.editTextUsername = editTextUsername;
    this.emailPreference = emailPreference;
    this.imageCharLong = imageCharLong;
    this.imageDigit = imageDigit;
    this.imageUpperLower = imageUpperLower;
    this.mailchimplist = mailchimplist;
    this.profileImage = profileImage;
    this.registrationFooterLinks = registrationFooterLinks;
    this.showPassBtnSignUp = showPassBtnSignUp;
    this.signInView = signInView;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root that bind received rather than doing a new lookup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is not attached
   * anywhere; the caller must add getRoot() to a window or container itself.
   */
  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Always inflates with attachToRoot false, passing parent only so the root's layout params
    // suit that container; attaching separately keeps the returned View as the layout root rather
    // than the parent, which bind needs.
    final View root = inflater.inflate(R.layout.activity_registration, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // If the layout lacks a required id, bind throws here after the root has already been added to
    // parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere. It searches under rootView for each required id in a
   * fixed order and stops at the first one absent. For example, a layout missing both
   * buttonSubmitSignup and toolbar reports only buttonSubmitSignup.
   */
  @NonNull
  public static ActivityRegistrationBinding bind(@NonNull final View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below with id still holding the
    // failing id, and reaching the return means all twenty-two lookups succeeded.
    missingId: {
      id = R.id.buttonSubmitSignup;
      final MaterialButton buttonSubmitSignup = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmitSignup == null) {
        break missingId;
      }

      id = R.id.clearBirthday;
      final TextView clearBirthday = ViewBindings.findChildViewById(rootView, id);
      if (clearBirthday == null) {
        break missingId;
      }

      id = R.id.condition1Text;
      final TextView condition1Text = ViewBindings.findChildViewById(rootView, id);
      if (condition1Text == null) {
        break missingId;
      }

      id = R.id.condition2Text;
      final TextView condition2Text = ViewBindings.findChildViewById(rootView, id);
      if (condition2Text == null) {
        break missingId;
      }

      id = R.id.condition3Text;
      final TextView condition3Text = ViewBindings.findChildViewById(rootView, id);
      if (condition3Text == null) {
        break missingId;
      }

      id = R.id.editFirstName;
      final EditText editFirstName = ViewBindings.findChildViewById(rootView, id);
      if (editFirstName == null) {
        break missingId;
      }

      id = R.id.editLastName;
      final EditText editLastName = ViewBindings.findChildViewById(rootView, id);
      if (editLastName == null) {
        break missingId;
      }

      id = R.id.editTextBirthday;
      final TextView editTextBirthday = ViewBindings.findChildViewById(rootView, id);
      if (editTextBirthday == null) {
        break missingId;
      }

      id = R.id.editTextEmail;
      final EditText editTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.editTextPassword;
      final EditText editTextPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextPassword == null) {
        break missingId;
      }

      id = R.id.editTextPhone;
      final EditText editTextPhone = ViewBindings.findChildViewById(rootView, id);
      if (editTextPhone == null) {
        break missingId;
      }

      id = R.id.editTextUsername;
      final EditText editTextUsername = ViewBindings.findChildViewById(rootView, id);
      if (editTextUsername == null) {
        break missingId;
      }

      // The resource id is email_preference while the field is emailPreference, so renaming the id
      // in the layout requires changing this reference too.
      id = R.id.email_preference;
      final TextView emailPreference = ViewBindings.findChildViewById(rootView, id);
      if (emailPreference == null) {
        break missingId;
      }

      id = R.id.imageCharLong;
      final ImageView imageCharLong = ViewBindings.findChildViewById(rootView, id);
      if (imageCharLong == null) {
        break missingId;
      }

      id = R.id.imageDigit;
      final ImageView imageDigit = ViewBindings.findChildViewById(rootView, id);
      if (imageDigit == null) {
        break missingId;
      }

      id = R.id.imageUpperLower;
      final ImageView imageUpperLower = ViewBindings.findChildViewById(rootView, id);
      if (imageUpperLower == null) {
        break missingId;
      }

      id = R.id.mailchimplist;
      final RecyclerView mailchimplist = ViewBindings.findChildViewById(rootView, id);
      if (mailchimplist == null) {
        break missingId;
      }

      id = R.id.profileImage;
      final ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.registrationFooterLinks;
      final TextView registrationFooterLinks = ViewBindings.findChildViewById(rootView, id);
      if (registrationFooterLinks == null) {
        break missingId;
      }

      // The id show_pass_btn_signUp maps to the field showPassBtnSignUp; the two spellings must
      // stay in step with the layout.
      id = R.id.show_pass_btn_signUp;
      final ImageView showPassBtnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (showPassBtnSignUp == null) {
        break missingId;
      }

      id = R.id.signInView;
      final TextView signInView = ViewBindings.findChildViewById(rootView, id);
      if (signInView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here even though every child was found.
      return new ActivityRegistrationBinding((LinearLayout) rootView, buttonSubmitSignup,
          clearBirthday, condition1Text, condition2Text, condition3Text, editFirstName,
          editLastName, editTextBirthday, editTextEmail, editTextPassword, editTextPhone,
          editTextUsername, emailPreference, imageCharLong, imageDigit, imageUpperLower,
          mailchimplist, profileImage, registrationFooterLinks, showPassBtnSignUp, signInView,
          toolbar);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable
    // package:type/name string for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to catch it; it signals a layout that does
    // not match the views this binding expects.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
