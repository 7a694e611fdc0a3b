/*
 * Binds the fragment_ingredient_pref_product_blocker layout, whose ConstraintLayout root holds a
 * nested premium blocker binding, two icons, a preference RecyclerView, a non-premium section and
 * two tag rows. Both inflate overloads end in bind, which looks up the seven children in order,
 * wraps the blocker in its own binding, and builds the instance only when nothing is missing. The
 * first absent id is reported in a NullPointerException. getRoot returns the root that bind was
 * given.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class FragmentIngredientPrefProductBlockerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the blocker sub-layout through its own binding, the same binding type the ingredient
   * blocker layout uses.
   */
  @NonNull
  public final FragmentPremiumBlockerBinding blocker;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final RecyclerView ingPrefList;

  @NonNull
  public final ConstraintLayout nonPremiumLayout;

  @NonNull
  public final LinearLayout tag1;

  @NonNull
  public final LinearLayout tag2;

  /**
   * Only bind calls this, so every field is non-null once an instance exists.
   */
  private FragmentIngredientPrefProductBlockerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentPremiumBlockerBinding blocker, @NonNull ImageView icon1,
      @NonNull ImageView icon2, @NonNull RecyclerView ingPrefList,
      @NonNull ConstraintLayout nonPremiumLayout, @NonNull LinearLayout tag1,
      @NonNull LinearLayout tag2) {
    this.rootView = rootView;
    this.blocker = blocker;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.ingPrefList = ingPrefList;
    this.nonPremiumLayout = nonPremiumLayout;
    this.tag1 = tag1;
    this.tag2 = tag2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIngredientPrefProductBlockerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIngredientPrefProductBlockerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides the layout params; the attach step runs below and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ingredient_pref_product_blocker, parent, false);
    if (attachToParent) {
      // Calling this with attachToParent true and a null parent throws a NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIngredientPrefProductBlockerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The blocker comes first, so a missing blocker, or a failure inside its own binding, is
      // reported before icon1 or any later view is checked.
      id = R.id.blocker;
      View blocker = ViewBindings.findChildViewById(rootView, id);
      if (blocker == null) {
        break missingId;
      }
      FragmentPremiumBlockerBinding binding_blocker = FragmentPremiumBlockerBinding.bind(blocker);

      id = R.id.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      // As with every step, id is assigned before the search so a break leaves it pointing at this
      // list if it is absent.
      id = R.id.ing_pref_list;
      RecyclerView ingPrefList = ViewBindings.findChildViewById(rootView, id);
      if (ingPrefList == null) {
        break missingId;
      }

      id = R.id.non_premium_layout;
      ConstraintLayout nonPremiumLayout = ViewBindings.findChildViewById(rootView, id);
      if (nonPremiumLayout == null) {
        break missingId;
      }

      id = R.id.tag1;
      LinearLayout tag1 = ViewBindings.findChildViewById(rootView, id);
      if (tag1 == null) {
        break missingId;
      }

      // If tag1 is present but tag2 is not, id holds R.id.tag2 at the break and the exception
      // names tag2.
      id = R.id.tag2;
      LinearLayout tag2 = ViewBindings.findChildViewById(rootView, id);
      if (tag2 == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; another root type fails here only
      // after all seven lookups succeeded.
      return new FragmentIngredientPrefProductBlockerBinding((ConstraintLayout) rootView,
          binding_blocker, icon1, icon2, ingPrefList, nonPremiumLayout, tag1, tag2);
    }
    // Turns the failing id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
