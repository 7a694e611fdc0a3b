/*
 * Gives typed access to the fragment_discount_code layout: a blocker text, the code text, its copy
 * button, a details text and the two layouts around them. bind looks up the six children in a
 * fixed order. It either returns a binding holding all of them or throws NullPointerException
 * naming the first id it could not find. Both inflate overloads end in that same bind call.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class FragmentDiscountCodeBinding implements ViewBinding {
  /**
   * The root of this layout is a LinearLayout, so getRoot returns that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView discountBlockerText;

  @NonNull
  public final TextView discountCode;

  @NonNull
  public final LinearLayout discountCodeLayout;

  @NonNull
  public final TextView discountCopyButton;

  @NonNull
  public final TextView discountDetails;

  @NonNull
  public final FrameLayout discountLayout;

  private FragmentDiscountCodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView discountBlockerText, @NonNull TextView discountCode,
      @NonNull LinearLayout discountCodeLayout, @NonNull TextView discountCopyButton,
      @NonNull TextView discountDetails, @NonNull FrameLayout discountLayout) {
    this.rootView = rootView;
    this.discountBlockerText = discountBlockerText;
    this.discountCode = discountCode;
    this.discountCodeLayout = discountCodeLayout;
    this.discountCopyButton = discountCopyButton;
    this.discountDetails = discountDetails;
    this.discountLayout = discountLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscountCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscountCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent layout params apply while keeping the returned view
    // as the layout root.
    View root = inflater.inflate(R.layout.fragment_discount_code, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true. The root is added before bind, so it
      // stays attached if bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscountCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before every lookup, so after a break it names the absent view.
      id = R.id.discount_blocker_text;
      TextView discountBlockerText = ViewBindings.findChildViewById(rootView, id);
      if (discountBlockerText == null) {
        break missingId;
      }

      id = R.id.discount_code;
      TextView discountCode = ViewBindings.findChildViewById(rootView, id);
      if (discountCode == null) {
        break missingId;
      }

      id = R.id.discount_code_layout;
      LinearLayout discountCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountCodeLayout == null) {
        break missingId;
      }

      id = R.id.discount_copy_button;
      TextView discountCopyButton = ViewBindings.findChildViewById(rootView, id);
      if (discountCopyButton == null) {
        break missingId;
      }

      id = R.id.discount_details;
      TextView discountDetails = ViewBindings.findChildViewById(rootView, id);
      if (discountDetails == null) {
        break missingId;
      }

      id = R.id.discount_layout;
      FrameLayout discountLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountLayout == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null. A root that is not a LinearLayout
      // makes this cast throw ClassCastException.
      return new FragmentDiscountCodeBinding((LinearLayout) rootView, discountBlockerText,
          discountCode, discountCodeLayout, discountCopyButton, discountDetails, discountLayout);
    }
    // For example, if discount_code_layout is absent, the third lookup breaks and the name ends in
    // ":id/discount_code_layout"; the last three ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
