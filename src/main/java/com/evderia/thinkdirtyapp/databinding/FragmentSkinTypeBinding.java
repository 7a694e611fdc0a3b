/*
 * Binds the skin type layout, whose ConstraintLayout root holds a RecyclerView list and a title
 * TextView. bind looks both up by ID under the root. It either stores them in a new instance or
 * throws a NullPointerException naming the absent one. The inflate overloads create the view tree
 * and then call bind.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class FragmentSkinTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView skinTypeList;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances exist only after bind has found both views.
   */
  private FragmentSkinTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView skinTypeList, @NonNull TextView title) {
    this.rootView = rootView;
    this.skinTypeList = skinTypeList;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSkinTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSkinTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout root, while a non-null parent still
    // sets its layout params.
    View root = inflater.inflate(R.layout.fragment_skin_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSkinTypeBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its ID.
    int id;
    // skin_type_list is checked before title, so a layout missing both reports skin_type_list.
    missingId: {
      id = R.id.skin_type_list;
      RecyclerView skinTypeList = ViewBindings.findChildViewById(rootView, id);
      if (skinTypeList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Unlike the LinearLayout-rooted bindings above, this root must be a ConstraintLayout or the
      // cast throws.
      return new FragmentSkinTypeBinding((ConstraintLayout) rootView, skinTypeList, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
