/*
 * Binds the skin concern layout, a LinearLayout root with a RecyclerView list and a title
 * TextView. Both inflate overloads route through bind. bind finds each child by ID under the root
 * and returns a binding only when both exist, otherwise it throws a NullPointerException that
 * names the missing ID.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class FragmentSkinConcernBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView skinConcernList;

  @NonNull
  public final TextView title;

  /**
   * Only bind constructs this, after confirming neither view is null.
   */
  private FragmentSkinConcernBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView skinConcernList, @NonNull TextView title) {
    this.rootView = rootView;
    this.skinConcernList = skinConcernList;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSkinConcernBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSkinConcernBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the method returns the layout root, while a non-null parent still
    // provides layout params.
    View root = inflater.inflate(R.layout.fragment_skin_concern, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSkinConcernBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its ID.
    int id;
    // ViewBindings.findChildViewById searches below rootView, so an ID set on the root itself
    // would not match.
    missingId: {
      id = R.id.skin_concern_list;
      RecyclerView skinConcernList = ViewBindings.findChildViewById(rootView, id);
      if (skinConcernList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentSkinConcernBinding((LinearLayout) rootView, skinConcernList, title);
    }
    // If title is the missing one, id equals R.id.title here and the message ends with
    // <package>:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
