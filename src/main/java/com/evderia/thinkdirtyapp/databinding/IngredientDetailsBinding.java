/*
 * Wraps the ingredient_details layout, whose root is a ConstraintLayout, and holds direct final
 * references to 26 views in it so callers can read and fill them without repeated lookups. Both
 * inflate overloads end in bind, and bind can also be called on a tree that was already inflated;
 * the private constructor is reached only from bind. bind resolves each view by id in a fixed
 * order and stops at the first absent one, throwing with that id's resource name, so a built
 * instance never holds a null field. The ingredientList field and getRoot return the same root
 * object.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class IngredientDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aliasesText;

  @NonNull
  public final LinearLayout explanationMDLayout;

  @NonNull
  public final ImageView ingredientAgenciesIcon;

  @NonNull
  public final ImageView ingredientAliasIcon;

  @NonNull
  public final ImageView ingredientExplanationIcon;

  @NonNull
  public final ImageView ingredientImpactsIcon;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same object as
   * rootView and as the value of getRoot().
   */
  @NonNull
  public final ConstraintLayout ingredientList;

  @NonNull
  public final ImageView ingredientNameIcon;

  @NonNull
  public final ImageView ingredientSourcesIcon;

  @NonNull
  public final ImageView ingredientStructureIcon;

  @NonNull
  public final ImageView ingredientStructureImage;

  @NonNull
  public final TextView ingredientStructureTitle;

  @NonNull
  public final ImageView ingredientUsageIcon;

  @NonNull
  public final TextView textIngredientAgencies;

  @NonNull
  public final TextView textIngredientAgenciesTitle;

  @NonNull
  public final TextView textIngredientAliasTitle;

  @NonNull
  public final TextView textIngredientExplanationTitle;

  @NonNull
  public final TextView textIngredientImpacts;

  @NonNull
  public final TextView textIngredientImpactsTitle;

  @NonNull
  public final TextView textIngredientName;

  @NonNull
  public final TextView textIngredientNameTitle;

  @NonNull
  public final TextView textIngredientSources;

  @NonNull
  public final TextView textIngredientSourcesTitle;

  @NonNull
  public final TextView textIngredientUsageTitle;

  @NonNull
  public final TextView textShowAlias;

  @NonNull
  public final LinearLayout usageMarkDownLayout;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null;
   * the constructor only stores them.
   */
  private IngredientDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aliasesText, @NonNull LinearLayout explanationMDLayout,
      @NonNull ImageView ingredientAgenciesIcon, @NonNull ImageView ingredientAliasIcon,
      @NonNull ImageView ingredientExplanationIcon, @NonNull ImageView ingredientImpactsIcon,
      @NonNull ConstraintLayout ingredientList, @NonNull ImageView ingredientNameIcon,
      @NonNull ImageView ingredientSourcesIcon, @NonNull ImageView ingredientStructureIcon,
      @NonNull ImageView ingredientStructureImage, @NonNull TextView ingredientStructureTitle,
      @NonNull ImageView ingredientUsageIcon, @NonNull TextView textIngredientAgencies,
      @NonNull TextView textIngredientAgenciesTitle, @NonNull TextView textIngredientAliasTitle,
      @NonNull TextView textIngredientExplanationTitle, @NonNull TextView textIngredientImpacts,
      @NonNull TextView textIngredientImpactsTitle, @NonNull TextView textIngredientName,
      @NonNull TextView textIngredientNameTitle, @NonNull TextView textIngredientSources,
      @NonNull TextView textIngredientSourcesTitle, @NonNull TextView textIngredientUsageTitle,
      @NonNull TextView textShowAlias, @NonNull LinearLayout usageMarkDownLayout) {
    this.rootView = rootView;
    this.aliasesText = aliasesText;
    this.explanationMDLayout = explanationMDLayout;
    this.ingredientAgenciesIcon = ingredientAgenciesIcon;
    this.ingredientAliasIcon = ingredientAliasIcon;
    this.ingredientExplanationIcon = ingredientExplanationIcon;
    this.ingredientImpactsIcon = ingredientImpactsIcon;
    this.ingredientList = ingredientList;
    this.ingredientNameIcon = ingredientNameIcon;
    this.ingredientSourcesIcon = ingredientSourcesIcon;
    this.ingredientStructureIcon = ingredientStructureIcon;
    this.ingredientStructureImage = ingredientStructureImage;
    this.ingredientStructureTitle = ingredientStructureTitle;
    this.ingredientUsageIcon = ingredientUsageIcon;
    this.textIngredientAgencies = textIngredientAgencies;
    this.textIngredientAgenciesTitle = textIngredientAgenciesTitle;
    this.textIngredientAliasTitle = textIngredientAliasTitle;
    this.textIngredientExplanationTitle = textIngredientExplanationTitle;
    this.textIngredientImpacts = textIngredientImpacts;
    this.textIngredientImpactsTitle = textIngredientImpactsTitle;
    this.textIngredientName = textIngredientName;
    this.textIngredientNameTitle = textIngredientNameTitle;
    this.textIngredientSources = textIngredientSources;
    this.textIngredientSourcesTitle = textIngredientSourcesTitle;
    this.textIngredientUsageTitle = textIngredientUsageTitle;
    this.textShowAlias = textShowAlias;
    this.usageMarkDownLayout = usageMarkDownLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IngredientDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IngredientDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes are turned into LayoutParams that
    // fit it; attaching is always false here and is done below with addView, so the value inflate
    // returns is the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.ingredient_details, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException, so a
    // parent is required whenever attaching is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IngredientDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break out of this block leaves id holding the id
    // of the view that was missing, which the code after the block turns into a message. Lookups
    // run in this fixed order, so when several views are absent only the first of them is
    // reported.
    missingId: {
      id = R.id.aliases_text;
      // findChildViewById searches the views below rootView and returns null when none carries the
      // id. The result is taken as the type declared here, so a different widget type under this
      // id fails the assignment with ClassCastException.
      TextView aliasesText = ViewBindings.findChildViewById(rootView, id);
      if (aliasesText == null) {
        break missingId;
      }

      id = R.id.explanationMDLayout;
      LinearLayout explanationMDLayout = ViewBindings.findChildViewById(rootView, id);
      if (explanationMDLayout == null) {
        break missingId;
      }

      id = R.id.ingredient_agencies_icon;
      ImageView ingredientAgenciesIcon = ViewBindings.findChildViewById(rootView, id);
      if (ingredientAgenciesIcon == null) {
        break missingId;
      }

      id = R.id.ingredient_alias_icon;
      ImageView ingredientAliasIcon = ViewBindings.findChildViewById(rootView, id);
      if (ingredientAliasIcon == null) {
        break missingId;
      }

      id = R.id.ingredient_explanation_icon;
      ImageView ingredientExplanationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ingredientExplanationIcon == null) {
        break missingId;
      }

      id = R.id.ingredient_impacts_icon;
      ImageView ingredientImpactsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ingredientImpactsIcon == null) {
        break missingId;
      }

      // The root is itself the view bound as ingredientList, so it needs no lookup; the cast
      // throws ClassCastException if the root is not a ConstraintLayout, and that happens before
      // any later id is checked.
      ConstraintLayout ingredientList = (ConstraintLayout) rootView;

      id = R.id.ingredient_name_icon;
      ImageView ingredientNameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ingredientNameIcon == null) {
        break missingId;
      }

      id = R.id.ingredient_sources_icon;
      ImageView ingredientSourcesIcon = ViewBindings.findChildViewById(rootView, id);
      if (ingredientSourcesIcon == null) {
        break missingId;
      }

      id = R.id.ingredient_structure_icon;
      ImageView ingredientStructureIcon = ViewBindings.findChildViewById(rootView, id);
      if (ingredientStructureIcon == null) {
        break missingId;
      }

      id = R.id.ingredient_structure_image;
      ImageView ingredientStructureImage = ViewBindings.findChildViewById(rootView, id);
      if (ingredientStructureImage == null) {
        break missingId;
      }

      id = R.id.ingredient_structure_title;
      TextView ingredientStructureTitle = ViewBindings.findChildViewById(rootView, id);
      if (ingredientStructureTitle == null) {
        break missingId;
      }

      id = R.id.ingredient_usage_icon;
      ImageView ingredientUsageIcon = ViewBindings.findChildViewById(rootView, id);
      if (ingredientUsageIcon == null) {
        break missingId;
      }

      id = R.id.textIngredientAgencies;
      TextView textIngredientAgencies = ViewBindings.findChildViewById(rootView, id);
      if (textIngredientAgencies == null) {
        break missingId;
      }

      id = R.id.textIngredientAgenciesTitle;
      TextView textIngredientAgenciesTitle = ViewBindings.findChildViewById(rootView, id);
      if (textIngredientAgenciesTitle == null) {
        break missingId;
      }

      id = R.id.textIngredientAliasTitle;
      TextView textIngredientAliasTitle = ViewBindings.findChildViewById(rootView, id);
      if (textIngredientAliasTitle == null) {
        break missingId;
      }

      id = R.id.textIngredientExplanationTitle;
      TextView textIngredientExplanationTitle = ViewBindings.findChildViewById(rootView, id);
      if (textIngredientExplanationTitle == null) {
        break missingId;
      }

      id = R.id.textIngredientImpacts;
      TextView textIngredientImpacts = ViewBindings.findChildViewById(rootView, id);
      if (textIngredientImpacts == null) {
        break missingId;
      }

      id = R.id.textIngredientImpactsTitle;
      TextView textIngredientImpactsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textIngredientImpactsTitle == null) {
        break missingId;
      }

      id = R.id.textIngredientName;
      TextView textIngredientName = ViewBindings.findChildViewById(rootView, id);
      if (textIngredientName == null) {
        break missingId;
      }

      id = R.id.textIngredientNameTitle;
      TextView textIngredientNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (textIngredientNameTitle == null) {
        break missingId;
      }

      id = R.id.textIngredientSources;
      TextView textIngredientSources = ViewBindings.findChildViewById(rootView, id);
      if (textIngredientSources == null) {
        break missingId;
      }

      id = R.id.textIngredientSourcesTitle;
      TextView textIngredientSourcesTitle = ViewBindings.findChildViewById(rootView, id);
      if (textIngredientSourcesTitle == null) {
        break missingId;
      }

      id = R.id.textIngredientUsageTitle;
      TextView textIngredientUsageTitle = ViewBindings.findChildViewById(rootView, id);
      if (textIngredientUsageTitle == null) {
        break missingId;
      }

      id = R.id.textShowAlias;
      TextView textShowAlias = ViewBindings.findChildViewById(rootView, id);
      if (textShowAlias == null) {
        break missingId;
      }

      id = R.id.usageMarkDownLayout;
      // Last lookup: if it passes, no break has run and the final value of id goes unused.
      LinearLayout usageMarkDownLayout = ViewBindings.findChildViewById(rootView, id);
      if (usageMarkDownLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so every argument is non-null, as the @NonNull
      // fields require.
      return new IngredientDetailsBinding((ConstraintLayout) rootView, aliasesText,
          explanationMDLayout, ingredientAgenciesIcon, ingredientAliasIcon,
          ingredientExplanationIcon, ingredientImpactsIcon, ingredientList, ingredientNameIcon,
          ingredientSourcesIcon, ingredientStructureIcon, ingredientStructureImage,
          ingredientStructureTitle, ingredientUsageIcon, textIngredientAgencies,
          textIngredientAgenciesTitle, textIngredientAliasTitle, textIngredientExplanationTitle,
          textIngredientImpacts, textIngredientImpactsTitle, textIngredientName,
          textIngredientNameTitle, textIngredientSources, textIngredientSourcesTitle,
          textIngredientUsageTitle, textShowAlias, usageMarkDownLayout);
    }
    // getResourceName returns a "package:type/name" string. For example, if textShowAlias is
    // absent, id still holds R.id.textShowAlias at the break and the message ends in
    // "<package>:id/textShowAlias".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps the @NonNull promise on bind's result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
