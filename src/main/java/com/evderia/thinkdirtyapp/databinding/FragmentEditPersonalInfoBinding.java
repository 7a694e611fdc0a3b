/*
 * Gives typed access to the fragment_edit_personal_info layout: nine EditText fields, four
 * TextViews and the bio ConstraintLayout. bind looks up these fourteen ids in a fixed order. It
 * returns a binding only if every lookup succeeds, and otherwise throws NullPointerException
 * naming the first id it could not find. The inflate overloads only build the tree and delegate to
 * bind, so bind is also the entry point when the tree was inflated elsewhere.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class FragmentEditPersonalInfoBinding implements ViewBinding {
  /**
   * The root of this layout is a LinearLayout, so getRoot returns that type rather than View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * addBio is a TextView, while the neighbouring bio is an EditText; each has its own id.
   */
  @NonNull
  public final TextView addBio;

  @NonNull
  public final TextView addPhone;

  @NonNull
  public final EditText bio;

  @NonNull
  public final ConstraintLayout bioLayout;

  @NonNull
  public final EditText dob;

  /**
   * editEmail and editPassword are TextViews that sit alongside the emailAddress and password
   * EditText fields.
   */
  @NonNull
  public final TextView editEmail;

  @NonNull
  public final TextView editPassword;

  @NonNull
  public final EditText emailAddress;

  @NonNull
  public final EditText firstName;

  @NonNull
  public final EditText gender;

  @NonNull
  public final EditText lastName;

  @NonNull
  public final EditText password;

  @NonNull
  public final EditText phone;

  @NonNull
  public final EditText username;

  /**
   * The constructor is private, so instances come only from bind, after each of the fourteen views
   * was found non-null.
   */
  private FragmentEditPersonalInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addBio, @NonNull TextView addPhone, @NonNull EditText bio,
      @NonNull ConstraintLayout bioLayout, @NonNull EditText dob, @NonNull TextView editEmail,
      @NonNull TextView editPassword, @NonNull EditText emailAddress, @NonNull EditText firstName,
      @NonNull EditText gender, @NonNull EditText lastName, @NonNull EditText password,
      @NonNull EditText phone, @NonNull EditText username) {
    this.rootView = rootView;
    this.addBio = addBio;
    this.addPhone = addPhone;
    this.bio = bio;
    this.bioLayout = bioLayout;
    this.dob = dob;
    this.editEmail = editEmail;
    this.editPassword = editPassword;
    this.emailAddress = emailAddress;
    this.firstName = firstName;
    this.gender = gender;
    this.lastName = lastName;
    this.password = password;
    this.phone = phone;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent and false flag leave the root detached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself; attaching, when asked
    // for, is done by hand below.
    View root = inflater.inflate(R.layout.fragment_edit_personal_info, parent, false);
    if (attachToParent) {
      // This throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditPersonalInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is updated before each lookup, so when the block is left early it holds the failing id.
      // Order matters: only the first missing id in this sequence is reported.
      id = R.id.add_bio;
      // findChildViewById searches below rootView, so rootView is not matched against these ids.
      TextView addBio = ViewBindings.findChildViewById(rootView, id);
      if (addBio == null) {
        break missingId;
      }

      id = R.id.add_phone;
      TextView addPhone = ViewBindings.findChildViewById(rootView, id);
      if (addPhone == null) {
        break missingId;
      }

      id = R.id.bio;
      EditText bio = ViewBindings.findChildViewById(rootView, id);
      if (bio == null) {
        break missingId;
      }

      id = R.id.bio_layout;
      ConstraintLayout bioLayout = ViewBindings.findChildViewById(rootView, id);
      if (bioLayout == null) {
        break missingId;
      }

      id = R.id.dob;
      EditText dob = ViewBindings.findChildViewById(rootView, id);
      if (dob == null) {
        break missingId;
      }

      id = R.id.edit_email;
      TextView editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.edit_password;
      TextView editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.email_address;
      EditText emailAddress = ViewBindings.findChildViewById(rootView, id);
      if (emailAddress == null) {
        break missingId;
      }

      id = R.id.first_name;
      EditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.gender;
      EditText gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.last_name;
      EditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.username;
      EditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new FragmentEditPersonalInfoBinding((LinearLayout) rootView, addBio, addPhone, bio,
          bioLayout, dob, editEmail, editPassword, emailAddress, firstName, gender, lastName,
          password, phone, username);
    }
    // For example, if only username is absent, the thirteen earlier lookups succeed, id ends as
    // R.id.username, and the name ends in ":id/username".
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is a NullPointerException, so no binding with missing views is ever produced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
