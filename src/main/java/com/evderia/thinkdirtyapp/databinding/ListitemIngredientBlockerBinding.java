/*
 * Binds an ingredient-blocker row whose LinearLayout root holds a FragmentContainerView. inflate
 * creates the row and bind finds the container by id, throwing with the id's name if it is
 * missing.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class ListitemIngredientBlockerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FragmentContainerView slot under id ing_pref_blocker_container; this class only locates it
   * and puts nothing in it.
   */
  @NonNull
  public final FragmentContainerView ingPrefBlockerContainer;

  private ListitemIngredientBlockerBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView ingPrefBlockerContainer) {
    this.rootView = rootView;
    this.ingPrefBlockerContainer = ingPrefBlockerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemIngredientBlockerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemIngredientBlockerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false at inflation keeps layout params from parent; the explicit addView runs only
    // for a true flag and needs parent non-null.
    View root = inflater.inflate(R.layout.listitem_ingredient_blocker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemIngredientBlockerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ing_pref_blocker_container;
      FragmentContainerView ingPrefBlockerContainer = ViewBindings.findChildViewById(rootView, id);
      if (ingPrefBlockerContainer == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException for any other root type.
      return new ListitemIngredientBlockerBinding((LinearLayout) rootView,
          ingPrefBlockerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
