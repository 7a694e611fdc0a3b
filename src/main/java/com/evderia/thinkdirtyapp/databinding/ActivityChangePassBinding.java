/*
 * Binds the activity_change_pass layout. Its LinearLayout root holds three password EditTexts with
 * their show ImageViews, three requirement TextViews each with an ImageView, four error TextViews
 * and a Toolbar. inflate builds the tree and delegates to bind, which looks up seventeen children
 * by id in a fixed order and throws on the first absent one. The root is exposed twice, through
 * getRoot and the public rootView field, and both refer to the same LinearLayout object. All
 * references are final and set once in the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class ActivityChangePassBinding implements ViewBinding {
  /**
   * Backs getRoot; holds the same object as the public rootView field.
   */
  @NonNull
  private final LinearLayout rootView_;

  /**
   * Requirement text and image come in name-matched pairs for char, digit and length, and each
   * member of a pair is a separate required lookup.
   */
  @NonNull
  public final TextView charRequirement;

  @NonNull
  public final ImageView charRequirementImage;

  /**
   * Four error TextViews are held: currentPassError, newPassError, newPassConfirmError and
   * newPassLogicError; nothing here changes their text or visibility.
   */
  @NonNull
  public final TextView currentPassError;

  @NonNull
  public final TextView digitRequirement;

  @NonNull
  public final ImageView digitRequirementImage;

  /**
   * The three EditTexts are distinct fields for current, new and repeated new password, each
   * matched by name with a show_ ImageView further down.
   */
  @NonNull
  public final EditText editTextCurrentPassword;

  @NonNull
  public final EditText editTextNewPassword;

  @NonNull
  public final EditText editTextNewPasswordAgain;

  @NonNull
  public final TextView lengthRequirement;

  @NonNull
  public final ImageView lengthRequirementImage;

  @NonNull
  public final TextView newPassConfirmError;

  @NonNull
  public final TextView newPassError;

  @NonNull
  public final TextView newPassLogicError;

  /**
   * Public alias of the root itself, not a child found by lookup; bind passes the cast root for
   * it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView showCurrentPassword;

  @NonNull
  public final ImageView showNewPassword;

  @NonNull
  public final ImageView showNewPasswordAgain;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which supplies every argument only after its lookup
   * returned non-null.
   */
  private ActivityChangePassBinding(@NonNull LinearLayout rootView_,
      @NonNull TextView charRequirement, @NonNull ImageView charRequirementImage,
      @NonNull TextView currentPassError, @NonNull TextView digitRequirement,
      @NonNull ImageView digitRequirementImage, @NonNull EditText editTextCurrentPassword,
      @NonNull EditText editTextNewPassword, @NonNull EditText editTextNewPasswordAgain,
      @NonNull TextView lengthRequirement, @NonNull ImageView lengthRequirementImage,
      @NonNull TextView newPassConfirmError, @NonNull TextView newPassError,
      @NonNull TextView newPassLogicError, @NonNull LinearLayout rootView,
      @NonNull ImageView showCurrentPassword, @NonNull ImageView showNewPassword,
      @NonNull ImageView showNewPasswordAgain, @NonNull Toolbar toolbar) {
    this.rootView_ = rootView_;
    this.charRequirement = charRequirement;
    this.charRequirementImage = charRequirementImage;
    this.currentPassError = currentPassError;
    this.digitRequirement = digitRequirement;
    this.digitRequirementImage = digitRequirementImage;
    this.editTextCurrentPassword = editTextCurrentPassword;
    this.editTextNewPassword = editTextNewPassword;
    this.editTextNewPasswordAgain = editTextNewPasswordAgain;
    this.lengthRequirement = lengthRequirement;
    this.lengthRequirementImage = lengthRequirementImage;
    this.newPassConfirmError = newPassConfirmError;
    this.newPassError = newPassError;
    this.newPassLogicError = newPassLogicError;
    this.rootView = rootView;
    this.showCurrentPassword = showCurrentPassword;
    this.showNewPassword = showNewPassword;
    this.showNewPasswordAgain = showNewPasswordAgain;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityChangePassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching happens below and requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_change_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePassBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below; for example, if both newPassError and toolbar are absent,
    // the break at newPassError fires first and the message names newPassError.
    missingId: {
      id = R.id.char_requirement;
      TextView charRequirement = ViewBindings.findChildViewById(rootView, id);
      if (charRequirement == null) {
        break missingId;
      }

      id = R.id.char_requirement_image;
      ImageView charRequirementImage = ViewBindings.findChildViewById(rootView, id);
      if (charRequirementImage == null) {
        break missingId;
      }

      // This id is camelCase while its neighbours use underscores; the R.id constant name must
      // match the layout id exactly.
      id = R.id.currentPassError;
      TextView currentPassError = ViewBindings.findChildViewById(rootView, id);
      if (currentPassError == null) {
        break missingId;
      }

      id = R.id.digit_requirement;
      TextView digitRequirement = ViewBindings.findChildViewById(rootView, id);
      if (digitRequirement == null) {
        break missingId;
      }

      id = R.id.digit_requirement_image;
      ImageView digitRequirementImage = ViewBindings.findChildViewById(rootView, id);
      if (digitRequirementImage == null) {
        break missingId;
      }

      id = R.id.editTextCurrentPassword;
      EditText editTextCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextCurrentPassword == null) {
        break missingId;
      }

      id = R.id.editTextNewPassword;
      EditText editTextNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextNewPassword == null) {
        break missingId;
      }

      id = R.id.editTextNewPasswordAgain;
      EditText editTextNewPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (editTextNewPasswordAgain == null) {
        break missingId;
      }

      id = R.id.length_requirement;
      TextView lengthRequirement = ViewBindings.findChildViewById(rootView, id);
      if (lengthRequirement == null) {
        break missingId;
      }

      id = R.id.length_requirement_image;
      ImageView lengthRequirementImage = ViewBindings.findChildViewById(rootView, id);
      if (lengthRequirementImage == null) {
        break missingId;
      }

      id = R.id.newPassConfirmError;
      TextView newPassConfirmError = ViewBindings.findChildViewById(rootView, id);
      if (newPassConfirmError == null) {
        break missingId;
      }

      id = R.id.newPassError;
      TextView newPassError = ViewBindings.findChildViewById(rootView, id);
      if (newPassError == null) {
        break missingId;
      }

      id = R.id.newPassLogicError;
      TextView newPassLogicError = ViewBindings.findChildViewById(rootView, id);
      if (newPassLogicError == null) {
        break missingId;
      }

      // The root is cast here, midway through the lookups, because it is passed as the rootView
      // field rather than searched for. A non-LinearLayout root therefore fails with
      // ClassCastException only after the first thirteen lookups succeed.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.show_current_password;
      ImageView showCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (showCurrentPassword == null) {
        break missingId;
      }

      id = R.id.show_new_password;
      ImageView showNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (showNewPassword == null) {
        break missingId;
      }

      id = R.id.show_new_password_again;
      ImageView showNewPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (showNewPasswordAgain == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The first argument fills rootView_ and the local rootView_ fills the public rootView
      // field; both come from the same root, so the two fields hold one object.
      return new ActivityChangePassBinding((LinearLayout) rootView, charRequirement,
          charRequirementImage, currentPassError, digitRequirement, digitRequirementImage,
          editTextCurrentPassword, editTextNewPassword, editTextNewPasswordAgain,
          lengthRequirement, lengthRequirementImage, newPassConfirmError, newPassError,
          newPassLogicError, rootView_, showCurrentPassword, showNewPassword, showNewPasswordAgain,
          toolbar);
    }
    // getResourceName resolves the constant of the failed lookup into package:type/entry form,
    // which the message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
