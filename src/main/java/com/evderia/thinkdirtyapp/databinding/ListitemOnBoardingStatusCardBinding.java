/*
 * Wraps the onboarding status card, exposing its button text, circular progress bar, progress,
 * reminder, title and status texts as typed fields. inflate builds the tree from the status card
 * layout and passes its root to bind. bind looks up the six children in order and throws on the
 * first one missing, while userAttributesStatusLayout is the FrameLayout root itself. getRoot and
 * that field return the same object.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class ListitemOnBoardingStatusCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView customizeBtn;

  /**
   * Plain ProgressBar; this binding sets no value or range on it.
   */
  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView reminderText;

  /**
   * Same object as the root; taken by a cast in bind, so it never causes a missing-id error.
   */
  @NonNull
  public final FrameLayout userAttributesStatusLayout;

  @NonNull
  public final TextView userAttributesStatusText;

  @NonNull
  public final TextView userAttributesStatusTitle;

  private ListitemOnBoardingStatusCardBinding(@NonNull FrameLayout rootView,
      @NonNull TextView customizeBtn, @NonNull ProgressBar progressCircular,
      @NonNull TextView progressText, @NonNull TextView reminderText,
      @NonNull FrameLayout userAttributesStatusLayout,
      @NonNull TextView userAttributesStatusText, @NonNull TextView userAttributesStatusTitle) {
    this.rootView = rootView;
    this.customizeBtn = customizeBtn;
    this.progressCircular = progressCircular;
    this.progressText = progressText;
    this.reminderText = reminderText;
    this.userAttributesStatusLayout = userAttributesStatusLayout;
    this.userAttributesStatusText = userAttributesStatusText;
    this.userAttributesStatusTitle = userAttributesStatusTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemOnBoardingStatusCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemOnBoardingStatusCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_on_boarding_status_card, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemOnBoardingStatusCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and each null breaks to the throw, so only the earliest
    // missing id is reported.
    missingId: {
      id = R.id.customize_btn;
      TextView customizeBtn = ViewBindings.findChildViewById(rootView, id);
      if (customizeBtn == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.reminder_text;
      TextView reminderText = ViewBindings.findChildViewById(rootView, id);
      if (reminderText == null) {
        break missingId;
      }

      // The cast sits between lookups: once the first four children are found, a root that is not
      // a FrameLayout throws ClassCastException before user_attributes_status_text is even
      // checked.
      FrameLayout userAttributesStatusLayout = (FrameLayout) rootView;

      id = R.id.user_attributes_status_text;
      TextView userAttributesStatusText = ViewBindings.findChildViewById(rootView, id);
      if (userAttributesStatusText == null) {
        break missingId;
      }

      id = R.id.user_attributes_status_title;
      TextView userAttributesStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (userAttributesStatusTitle == null) {
        break missingId;
      }

      // The root is cast a second time here; by now it is known to be a FrameLayout, since the
      // earlier cast succeeded.
      return new ListitemOnBoardingStatusCardBinding((FrameLayout) rootView, customizeBtn,
          progressCircular, progressText, reminderText, userAttributesStatusLayout,
          userAttributesStatusText, userAttributesStatusTitle);
    }
    // If, say, progress_text is missing, id holds R.id.progress_text and the message ends with its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
