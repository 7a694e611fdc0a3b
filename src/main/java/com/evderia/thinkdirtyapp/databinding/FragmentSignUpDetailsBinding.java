/*
 * Binds fragment_sign_up_details, whose root is a ScrollView, exposing fifteen views: text-input
 * fields and their TextInputLayout wrappers, TextViews, LinearLayouts, a button, a RecyclerView
 * and a nested ViewPasswordRequirementsBinding. inflate inflates the layout and forwards it to
 * bind. bind looks up each id in field order, builds the nested binding from its view when
 * reached, and calls the private constructor only after all fifteen are found. The first id that
 * fails is reported in the thrown exception's message.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evderia.thinkdirtyapp.R;

public final class FragmentSignUpDetailsBinding implements ViewBinding {
  /**
   * ScrollView root returned by getRoot; bind casts the view it gets to ScrollView only after all
   * fifteen lookups pass.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton createAccount;

  @NonNull
  public final LinearLayout createAccountLayout;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextView emailPreference;

  /**
   * Typed TextView, while email, lastName, password and userName are TextInputEditText; the view
   * under first_name only has to be a TextView or subclass for bind to accept it.
   */
  @NonNull
  public final TextView firstName;

  @NonNull
  public final TextInputEditText lastName;

  @NonNull
  public final TextInputLayout lastNameLayout;

  @NonNull
  public final RecyclerView mailChimpList;

  /**
   * The password field has no TextInputLayout field of its own in this class, unlike email,
   * lastName and userName.
   */
  @NonNull
  public final TextInputEditText password;

  /**
   * Wraps the included view under id password_requirement_layout; its inner views are reached
   * through this binding, not through fields of this class.
   */
  @NonNull
  public final ViewPasswordRequirementsBinding passwordRequirementLayout;

  @NonNull
  public final TextView policy;

  @NonNull
  public final LinearLayout userFields;

  @NonNull
  public final TextInputEditText userName;

  @NonNull
  public final TextInputLayout usernameLayout;

  /**
   * Takes fifteen views plus the root in declaration order. bind must pass them in that same
   * order, since several neighbours share a type and a swap would still compile.
   */
  private FragmentSignUpDetailsBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton createAccount, @NonNull LinearLayout createAccountLayout,
      @NonNull TextInputEditText email, @NonNull TextInputLayout emailLayout,
      @NonNull TextView emailPreference, @NonNull TextView firstName,
      @NonNull TextInputEditText lastName, @NonNull TextInputLayout lastNameLayout,
      @NonNull RecyclerView mailChimpList, @NonNull TextInputEditText password,
      @NonNull ViewPasswordRequirementsBinding passwordRequirementLayout, @NonNull TextView policy,
      @NonNull LinearLayout userFields, @NonNull TextInputEditText userName,
      @NonNull TextInputLayout usernameLayout) {
    this.rootView = rootView;
    this.createAccount = createAccount;
    this.createAccountLayout = createAccountLayout;
    this.email = email;
    this.emailLayout = emailLayout;
    this.emailPreference = emailPreference;
    this.firstName = firstName;
    this.lastName = lastName;
    this.lastNameLayout = lastNameLayout;
    this.mailChimpList = mailChimpList;
    this.password = password;
    this.passwordRequirementLayout = passwordRequirementLayout;
    this.policy = policy;
    this.userFields = userFields;
    this.userName = userName;
    this.usernameLayout = usernameLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Leaves the ScrollView unattached and without parent layout params.
   */
  @NonNull
  public static FragmentSignUpDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent would reach parent.addView below, so callers asking
    // to attach must pass a parent.
    View root = inflater.inflate(R.layout.fragment_sign_up_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpDetailsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message below.
    int id;
    missingId: {
      id = R.id.create_account;
      MaterialButton createAccount = ViewBindings.findChildViewById(rootView, id);
      if (createAccount == null) {
        break missingId;
      }

      id = R.id.create_account_layout;
      LinearLayout createAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (createAccountLayout == null) {
        break missingId;
      }

      id = R.id.email;
      // Assigning the generic lookup result to TextInputEditText casts it, so a view of another
      // type under email fails with ClassCastException rather than breaking out.
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_layout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.email_preference;
      TextView emailPreference = ViewBindings.findChildViewById(rootView, id);
      if (emailPreference == null) {
        break missingId;
      }

      id = R.id.first_name;
      TextView firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.last_name;
      TextInputEditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.last_name_layout;
      TextInputLayout lastNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameLayout == null) {
        break missingId;
      }

      id = R.id.mail_chimp_list;
      RecyclerView mailChimpList = ViewBindings.findChildViewById(rootView, id);
      if (mailChimpList == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_requirement_layout;
      // Fetched as a plain View because only ViewPasswordRequirementsBinding.bind needs it; a null
      // breaks out before that bind runs.
      View passwordRequirementLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordRequirementLayout == null) {
        break missingId;
      }
      ViewPasswordRequirementsBinding binding_passwordRequirementLayout = ViewPasswordRequirementsBinding.bind(passwordRequirementLayout);

      id = R.id.policy;
      TextView policy = ViewBindings.findChildViewById(rootView, id);
      if (policy == null) {
        break missingId;
      }

      id = R.id.user_fields;
      LinearLayout userFields = ViewBindings.findChildViewById(rootView, id);
      if (userFields == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextInputEditText userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.username_layout;
      TextInputLayout usernameLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameLayout == null) {
        break missingId;
      }

      // Reached only after every lookup above found its view, so none of these arguments is null.
      return new FragmentSignUpDetailsBinding((ScrollView) rootView, createAccount,
          createAccountLayout, email, emailLayout, emailPreference, firstName, lastName,
          lastNameLayout, mailChimpList, password, binding_passwordRequirementLayout, policy,
          userFields, userName, usernameLayout);
    }
    // id still holds the constant assigned just before the failing check: a missing policy view
    // yields a message ending in :id/policy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
