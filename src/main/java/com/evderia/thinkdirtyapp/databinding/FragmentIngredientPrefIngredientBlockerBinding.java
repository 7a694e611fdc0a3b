/*
 * Binds the fragment_ingredient_pref_ingredient_blocker layout, whose ConstraintLayout root holds
 * banner and allergy sections, two icons, two bare marker views and a nested premium blocker
 * binding. The inflate overloads inflate the layout and hand it to bind, while bind can also be
 * called on an existing tree. bind resolves eleven children in a fixed order and binds the
 * blocker's own layout as soon as it is found. It throws on the first absent id and otherwise
 * stores every view in a final field for the life of the binding.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class FragmentIngredientPrefIngredientBlockerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout allergyLayout;

  /**
   * bannerLayout and bannerLayout2 are separate views with separate ids; each needs its own lookup
   * and each must exist.
   */
  @NonNull
  public final ConstraintLayout bannerLayout;

  @NonNull
  public final ConstraintLayout bannerLayout2;

  @NonNull
  public final TextView bannerTitle;

  @NonNull
  public final TextView bannerTitle2;

  /**
   * Wraps the blocker sub-layout in its own binding, so its inner views are reached through this
   * field instead of through the root.
   */
  @NonNull
  public final FragmentPremiumBlockerBinding blocker;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ConstraintLayout ingToAvoidLayout;

  /**
   * Typed as plain View, so bind accepts any view class placed under red_ing; callers needing a
   * specific type must cast.
   */
  @NonNull
  public final View redIng;

  /**
   * Like redIng, any view class under yellow_ing satisfies the lookup.
   */
  @NonNull
  public final View yellowIng;

  /**
   * Reached only from bind after all eleven lookups and the nested blocker bind succeeded.
   */
  private FragmentIngredientPrefIngredientBlockerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout allergyLayout, @NonNull ConstraintLayout bannerLayout,
      @NonNull ConstraintLayout bannerLayout2, @NonNull TextView bannerTitle,
      @NonNull TextView bannerTitle2, @NonNull FragmentPremiumBlockerBinding blocker,
      @NonNull ImageView icon1, @NonNull ImageView icon2,
      @NonNull ConstraintLayout ingToAvoidLayout, @NonNull View redIng, @NonNull View yellowIng) {
    this.rootView = rootView;
    this.allergyLayout = allergyLayout;
    this.bannerLayout = bannerLayout;
    this.bannerLayout2 = bannerLayout2;
    this.bannerTitle = bannerTitle;
    this.bannerTitle2 = bannerTitle2;
    this.blocker = blocker;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.ingToAvoidLayout = ingToAvoidLayout;
    this.redIng = redIng;
    this.yellowIng = yellowIng;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIngredientPrefIngredientBlockerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; layout_ attributes on the root have no parent to
    // be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIngredientPrefIngredientBlockerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the caller's flag decides whether addView runs, and a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ingredient_pref_ingredient_blocker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIngredientPrefIngredientBlockerBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups fixes which id is reported when several are absent. Example: if
    // banner_title and icon2 are both missing, the break happens at banner_title, id holds
    // R.id.banner_title, and icon2 is never searched.
    missingId: {
      id = R.id.allergy_layout;
      ConstraintLayout allergyLayout = ViewBindings.findChildViewById(rootView, id);
      if (allergyLayout == null) {
        break missingId;
      }

      id = R.id.banner_layout;
      ConstraintLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.banner_layout2;
      ConstraintLayout bannerLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout2 == null) {
        break missingId;
      }

      id = R.id.banner_title;
      TextView bannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitle == null) {
        break missingId;
      }

      id = R.id.banner_title2;
      TextView bannerTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitle2 == null) {
        break missingId;
      }

      id = R.id.blocker;
      View blocker = ViewBindings.findChildViewById(rootView, id);
      if (blocker == null) {
        break missingId;
      }
      // Binding the blocker runs that layout's own checks before icon1 is searched, so a fault
      // inside the blocker is reported ahead of any later missing id here.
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

      id = R.id.ing_to_avoid_layout;
      ConstraintLayout ingToAvoidLayout = ViewBindings.findChildViewById(rootView, id);
      if (ingToAvoidLayout == null) {
        break missingId;
      }

      id = R.id.red_ing;
      // Because the target type is View, this lookup fails only when no view with the id exists,
      // never because of its class.
      View redIng = ViewBindings.findChildViewById(rootView, id);
      if (redIng == null) {
        break missingId;
      }

      id = R.id.yellow_ing;
      View yellowIng = ViewBindings.findChildViewById(rootView, id);
      if (yellowIng == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top element must be one for binding
      // to succeed.
      return new FragmentIngredientPrefIngredientBlockerBinding((ConstraintLayout) rootView,
          allergyLayout, bannerLayout, bannerLayout2, bannerTitle, bannerTitle2, binding_blocker,
          icon1, icon2, ingToAvoidLayout, redIng, yellowIng);
    }
    // Resolves the int id stored at the break into its resource name so the message identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
