/*
 * Binds the dialog_new_badge layout, rooted in a ScrollView, to seven children, one of which is an
 * included layout wrapped in its own ListitemBadgeBinding. The layout carries both a single-badge
 * block and a list for several earned badges, and this class exposes both without choosing between
 * them. bind checks each child in field order and either returns a fully filled instance or throws
 * a NullPointerException naming the first missing id. Both inflate overloads end in bind.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.evderia.thinkdirtyapp.R;

public final class DialogNewBadgeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView badgeDescription;

  /**
   * Unlike the other fields this holds a binding, not a view. It is built from the view found
   * under R.id.badge_layout, and the included layout's own views are reached through it.
   */
  @NonNull
  public final ListitemBadgeBinding badgeLayout;

  @NonNull
  public final MaterialButton doneBtn;

  @NonNull
  public final RecyclerView multipleBadgeEarnedList;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout singleBadgeLayout;

  private DialogNewBadgeBinding(@NonNull ScrollView rootView, @NonNull ImageView backgroundImage,
      @NonNull TextView badgeDescription, @NonNull ListitemBadgeBinding badgeLayout,
      @NonNull MaterialButton doneBtn, @NonNull RecyclerView multipleBadgeEarnedList,
      @NonNull TextView name, @NonNull LinearLayout singleBadgeLayout) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.badgeDescription = badgeDescription;
    this.badgeLayout = badgeLayout;
    this.doneBtn = doneBtn;
    this.multipleBadgeEarnedList = multipleBadgeEarnedList;
    this.name = name;
    this.singleBadgeLayout = singleBadgeLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and then added by hand, because bind needs the new
    // ScrollView root, which inflate would not return if it attached. A true attach flag with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_new_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewBadgeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.badge_description;
      TextView badgeDescription = ViewBindings.findChildViewById(rootView, id);
      if (badgeDescription == null) {
        break missingId;
      }

      id = R.id.badge_layout;
      // Looked up as a plain View because its concrete type is handled by
      // ListitemBadgeBinding.bind, not here.
      View badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }
      // Runs before done_btn is checked, so any exception thrown while binding the included layout
      // escapes directly instead of through the missing-id message below. In that case the later
      // ids are never checked.
      ListitemBadgeBinding binding_badgeLayout = ListitemBadgeBinding.bind(badgeLayout);

      id = R.id.done_btn;
      MaterialButton doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.multiple_badge_earned_list;
      RecyclerView multipleBadgeEarnedList = ViewBindings.findChildViewById(rootView, id);
      if (multipleBadgeEarnedList == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.single_badge_layout;
      LinearLayout singleBadgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleBadgeLayout == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException even after all seven
      // lookups succeeded.
      return new DialogNewBadgeBinding((ScrollView) rootView, backgroundImage, badgeDescription,
          binding_badgeLayout, doneBtn, multipleBadgeEarnedList, name, singleBadgeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
