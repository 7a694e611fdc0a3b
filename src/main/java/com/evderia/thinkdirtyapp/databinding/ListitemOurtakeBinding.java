/*
 * Wraps one ingredient-advice row: a name TextView and a LinearLayout that callers fill with
 * advice content, both under a LinearLayout root. inflate builds the tree from the row layout and
 * passes its root to bind, which checks both children and throws on the first one missing.
 * ingredientParent and getRoot both refer to the root itself.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class ListitemOurtakeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A container, not a text view; whatever goes inside it is added by callers, since the
   * constructor stores the layout as it was found.
   */
  @NonNull
  public final LinearLayout adviceTextMarkDown;

  @NonNull
  public final TextView ingredientName;

  /**
   * Same object as the root; taken by a cast in bind, so it needs no id lookup.
   */
  @NonNull
  public final LinearLayout ingredientParent;

  private ListitemOurtakeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adviceTextMarkDown, @NonNull TextView ingredientName,
      @NonNull LinearLayout ingredientParent) {
    this.rootView = rootView;
    this.adviceTextMarkDown = adviceTextMarkDown;
    this.ingredientName = ingredientName;
    this.ingredientParent = ingredientParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemOurtakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemOurtakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_ourtake, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemOurtakeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.advice_text_mark_down;
      LinearLayout adviceTextMarkDown = ViewBindings.findChildViewById(rootView, id);
      if (adviceTextMarkDown == null) {
        break missingId;
      }

      id = R.id.ingredient_name;
      TextView ingredientName = ViewBindings.findChildViewById(rootView, id);
      if (ingredientName == null) {
        break missingId;
      }

      // Cast only after both lookups succeed, so a root of another type throws ClassCastException
      // instead of the missing-id error.
      LinearLayout ingredientParent = (LinearLayout) rootView;

      return new ListitemOurtakeBinding((LinearLayout) rootView, adviceTextMarkDown, ingredientName,
          ingredientParent);
    }
    // id holds advice_text_mark_down or ingredient_name, whichever lookup came back null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
