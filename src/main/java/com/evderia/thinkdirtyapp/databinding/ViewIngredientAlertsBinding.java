/*
 * Binds the view_ingredient_alerts layout: a ConstraintLayout root holding an icon image, an
 * alerts text and a premium lock image, each exposed as a final public field. inflate creates the
 * view tree and delegates to bind; bind looks up the three children in a fixed order and builds
 * the binding only when all are present, otherwise it throws.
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

public final class ViewIngredientAlertsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView ingredientAlerts;

  /**
   * Third and last of the required children; its lookup runs only after icon and ingredient_alerts
   * were both found.
   */
  @NonNull
  public final ImageView premiumLock;

  private ViewIngredientAlertsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull TextView ingredientAlerts, @NonNull ImageView premiumLock) {
    this.rootView = rootView;
    this.icon = icon;
    this.ingredientAlerts = ingredientAlerts;
    this.premiumLock = premiumLock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIngredientAlertsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIngredientAlertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent only for layout params keeps the inflated root as the value handed to bind;
    // attaching afterwards through addView needs a non-null parent.
    View root = inflater.inflate(R.layout.view_ingredient_alerts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIngredientAlertsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // Lookup order decides the error: if both icon and premium_lock are absent, the message
      // names icon because it is checked first.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ingredient_alerts;
      TextView ingredientAlerts = ViewBindings.findChildViewById(rootView, id);
      if (ingredientAlerts == null) {
        break missingId;
      }

      id = R.id.premium_lock;
      ImageView premiumLock = ViewBindings.findChildViewById(rootView, id);
      if (premiumLock == null) {
        break missingId;
      }

      // Construction happens only after every lookup passed, so no field can hold null.
      return new ViewIngredientAlertsBinding((ConstraintLayout) rootView, icon, ingredientAlerts,
          premiumLock);
    }
    // getResourceName maps the int id back to a readable name such as one ending in
    // id/premium_lock.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
