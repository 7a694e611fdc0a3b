/*
 * Wraps the fragment_ingredient_pref_status layout in one object with a final, typed field for
 * each view. Both inflate overloads create the layout and pass its root to bind. bind looks up
 * each required child by id and calls the private constructor only when all of them are found;
 * otherwise it throws, naming the first missing id. The root FrameLayout also serves as
 * userAttributesStatusLayout, so those two references point to the same object.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class FragmentIngredientPrefStatusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView customizeBtn;

  @NonNull
  public final TextView reminderText;

  @NonNull
  public final FrameLayout userAttributesStatusLayout;

  @NonNull
  public final TextView userAttributesStatusText;

  @NonNull
  public final TextView userAttributesStatusTitle;

  private FragmentIngredientPrefStatusBinding(@NonNull FrameLayout rootView,
      @NonNull TextView customizeBtn, @NonNull TextView reminderText,
      @NonNull FrameLayout userAttributesStatusLayout, @NonNull TextView userAttributesStatusText,
      @NonNull TextView userAttributesStatusTitle) {
    this.rootView = rootView;
    this.customizeBtn = customizeBtn;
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
  public static FragmentIngredientPrefStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIngredientPrefStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here: parent only supplies layout parameters, and attaching happens
    // below, so the layout root itself is what reaches bind.
    View root = inflater.inflate(R.layout.fragment_ingredient_pref_status, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException; the single-argument overload passes null with false and so skips
      // this.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIngredientPrefStatusBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.customize_btn;
      TextView customizeBtn = ViewBindings.findChildViewById(rootView, id);
      if (customizeBtn == null) {
        break missingId;
      }

      id = R.id.reminder_text;
      TextView reminderText = ViewBindings.findChildViewById(rootView, id);
      if (reminderText == null) {
        break missingId;
      }

      // No lookup is done here, so id still holds R.id.reminder_text. The cast throws
      // ClassCastException if rootView is not a FrameLayout, before any later id is checked.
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

      return new FragmentIngredientPrefStatusBinding((FrameLayout) rootView, customizeBtn,
          reminderText, userAttributesStatusLayout, userAttributesStatusText,
          userAttributesStatusTitle);
    }
    // Reached only by a break, so id is the first id in lookup order that was not found. For
    // example, if reminder_text and user_attributes_status_title are both absent, only
    // reminder_text is named, in getResourceName's package:id/reminder_text form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
