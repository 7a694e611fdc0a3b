/*
 * Gives typed access to the views of the activity_submission_success layout, covering a discount
 * code fragment container, several texts, a footer image, three buttons and a toolbar. Callers
 * either inflate the layout through one of the two inflate overloads or pass an already inflated
 * root to bind. Both paths end in bind, which looks up every required id under the root and only
 * then calls the private constructor. A binding therefore exists only when all ten views were
 * found, and getRoot returns the ConstraintLayout that the lookups ran against.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.evderia.thinkdirtyapp.R;

public final class ActivitySubmissionSuccessBinding implements ViewBinding {
  /**
   * Root of the inflated layout, the view that bind was given. It is private and reached only
   * through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public view fields are final and set once in the constructor, and bind never constructs an
   * instance while any of them is null.
   */
  @NonNull
  public final FragmentContainerView discountCodeFragmentContainer;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final ImageView imageSubmissionFooter;

  @NonNull
  public final MaterialButton submissionCancel;

  @NonNull
  public final MaterialButton submissionScanAnother;

  @NonNull
  public final MaterialButton submissionShare;

  @NonNull
  public final TextView textSubmissionSuccess1;

  @NonNull
  public final TextView textSubmissionSuccess2;

  @NonNull
  public final TextView textSubmissionSuccess3;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind after every view was checked. It stores the
   * references without checking them again.
   */
  private ActivitySubmissionSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView discountCodeFragmentContainer,
      @NonNull TextView discountText, @NonNull ImageView imageSubmissionFooter,
      @NonNull MaterialButton submissionCancel, @NonNull MaterialButton submissionScanAnother,
      @NonNull MaterialButton submissionShare, @NonNull TextView textSubmissionSuccess1,
      @NonNull TextView textSubmissionSuccess2, @NonNull TextView textSubmissionSuccess3,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.discountCodeFragmentContainer = discountCodeFragmentContainer;
    this.discountText = discountText;
    this.imageSubmissionFooter = imageSubmissionFooter;
    this.submissionCancel = submissionCancel;
    this.submissionScanAnother = submissionScanAnother;
    this.submissionShare = submissionShare;
    this.textSubmissionSuccess1 = textSubmissionSuccess1;
    this.textSubmissionSuccess2 = textSubmissionSuccess2;
    this.textSubmissionSuccess3 = textSubmissionSuccess3;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root is attached nowhere and its layout_ attributes have
   * no parent to produce LayoutParams from.
   */
  @NonNull
  public static ActivitySubmissionSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmissionSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always tells the inflater not to attach and adds the root by hand afterwards, while still
    // passing the parent so the root gets LayoutParams generated by it. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_submission_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The argument must be the root of this layout, because the constructor call casts it to
   * ConstraintLayout. Ids are searched in a fixed order and the first missing one stops the
   * search, so one exception names exactly one id even if several views are absent.
   */
  @NonNull
  public static ActivitySubmissionSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.discount_code_fragment_container;
      FragmentContainerView discountCodeFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (discountCodeFragmentContainer == null) {
        break missingId;
      }

      id = R.id.discount_text;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.imageSubmissionFooter;
      ImageView imageSubmissionFooter = ViewBindings.findChildViewById(rootView, id);
      if (imageSubmissionFooter == null) {
        break missingId;
      }

      id = R.id.submissionCancel;
      MaterialButton submissionCancel = ViewBindings.findChildViewById(rootView, id);
      if (submissionCancel == null) {
        break missingId;
      }

      id = R.id.submissionScanAnother;
      MaterialButton submissionScanAnother = ViewBindings.findChildViewById(rootView, id);
      if (submissionScanAnother == null) {
        break missingId;
      }

      id = R.id.submissionShare;
      MaterialButton submissionShare = ViewBindings.findChildViewById(rootView, id);
      if (submissionShare == null) {
        break missingId;
      }

      id = R.id.textSubmissionSuccess1;
      TextView textSubmissionSuccess1 = ViewBindings.findChildViewById(rootView, id);
      if (textSubmissionSuccess1 == null) {
        break missingId;
      }

      id = R.id.textSubmissionSuccess2;
      TextView textSubmissionSuccess2 = ViewBindings.findChildViewById(rootView, id);
      if (textSubmissionSuccess2 == null) {
        break missingId;
      }

      id = R.id.textSubmissionSuccess3;
      TextView textSubmissionSuccess3 = ViewBindings.findChildViewById(rootView, id);
      if (textSubmissionSuccess3 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivitySubmissionSuccessBinding((ConstraintLayout) rootView,
          discountCodeFragmentContainer, discountText, imageSubmissionFooter, submissionCancel,
          submissionScanAnother, submissionShare, textSubmissionSuccess1, textSubmissionSuccess2,
          textSubmissionSuccess3, toolbar);
    }
    // Example: a layout with every view except the toolbar passes the first nine checks and leaves
    // the block with id set to R.id.toolbar. The message then ends with that id's resource name in
    // package:type/entry form, here ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
