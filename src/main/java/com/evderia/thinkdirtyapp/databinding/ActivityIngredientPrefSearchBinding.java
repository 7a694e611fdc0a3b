/*
 * Wraps the activity_ingredient_pref_search layout in typed fields, with a LinearLayout root.
 * inflate inflates the layout and passes the root to bind. bind performs twenty id lookups in
 * alphabetical field order and passes all twenty views to the private constructor. No view here is
 * wrapped in a nested binding. Any lookup that returns null stops the sequence, and bind throws
 * naming that id, so a built object never holds a null field.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.evderia.thinkdirtyapp.R;

public final class ActivityIngredientPrefSearchBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot and otherwise hidden.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clear;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView emptyUserSelectionText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final SearchView ingredientSearch;

  @NonNull
  public final ConstraintLayout instructionsLayout;

  @NonNull
  public final TextView legend;

  /**
   * Typed as a TextView even though its name ends in Layout; the lookup below casts to TextView to
   * match.
   */
  @NonNull
  public final TextView ourSuggestionLayout;

  /**
   * Chip container; a sibling of userSelectionList with the same type.
   */
  @NonNull
  public final ChipGroup ourSuggestionList;

  @NonNull
  public final TextView privateInfo;

  @NonNull
  public final MaterialButton saveBtn;

  @NonNull
  public final ConstraintLayout searchResultLayout;

  @NonNull
  public final RecyclerView searchResultList;

  /**
   * A ConstraintLayout Group is still a View in the tree, so it is found by id the same way as the
   * widgets.
   */
  @NonNull
  public final Group selectionsGroup;

  @NonNull
  public final ImageView smallIcon;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout userSelectionLayout;

  @NonNull
  public final ChipGroup userSelectionList;

  /**
   * Typed FrameLayout, unlike the ConstraintLayout userSelectionLayout looked up just before it.
   */
  @NonNull
  public final FrameLayout userSelections;

  /**
   * Private; only bind calls it, once every reference is known to be non-null.
   */
  private ActivityIngredientPrefSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView clear, @NonNull TextView desc, @NonNull TextView emptyText,
      @NonNull TextView emptyUserSelectionText, @NonNull ImageView image,
      @NonNull SearchView ingredientSearch, @NonNull ConstraintLayout instructionsLayout,
      @NonNull TextView legend, @NonNull TextView ourSuggestionLayout,
      @NonNull ChipGroup ourSuggestionList, @NonNull TextView privateInfo,
      @NonNull MaterialButton saveBtn, @NonNull ConstraintLayout searchResultLayout,
      @NonNull RecyclerView searchResultList, @NonNull Group selectionsGroup,
      @NonNull ImageView smallIcon, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout userSelectionLayout, @NonNull ChipGroup userSelectionList,
      @NonNull FrameLayout userSelections) {
    this.rootView = rootView;
    this.clear = clear;
    this.desc = desc;
    this.emptyText = emptyText;
    this.emptyUserSelectionText = emptyUserSelectionText;
    this.image = image;
    this.ingredientSearch = ingredientSearch;
    this.instructionsLayout = instructionsLayout;
    this.legend = legend;
    this.ourSuggestionLayout = ourSuggestionLayout;
    this.ourSuggestionList = ourSuggestionList;
    this.privateInfo = privateInfo;
    this.saveBtn = saveBtn;
    this.searchResultLayout = searchResultLayout;
    this.searchResultList = searchResultList;
    this.selectionsGroup = selectionsGroup;
    this.smallIcon = smallIcon;
    this.toolbar = toolbar;
    this.userSelectionLayout = userSelectionLayout;
    this.userSelectionList = userSelectionList;
    this.userSelections = userSelections;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIngredientPrefSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIngredientPrefSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. A non-null parent is used only for layout params, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_ingredient_pref_search, parent, false);
    // Requires a non-null parent when true; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIngredientPrefSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The block is left either by the final return or by a break. After a break, id holds the id
    // of the view that was not found.
    missingId: {
      // The first failing lookup wins. With clear and save_btn both absent, the exception names
      // clear, because it is checked first.
      id = R.id.clear;
      TextView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.empty_user_selection_text;
      TextView emptyUserSelectionText = ViewBindings.findChildViewById(rootView, id);
      if (emptyUserSelectionText == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ingredient_search;
      // A SearchView from androidx.appcompat; the assignment fixes the expected class along with
      // the id.
      SearchView ingredientSearch = ViewBindings.findChildViewById(rootView, id);
      if (ingredientSearch == null) {
        break missingId;
      }

      id = R.id.instructions_layout;
      ConstraintLayout instructionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (instructionsLayout == null) {
        break missingId;
      }

      id = R.id.legend;
      TextView legend = ViewBindings.findChildViewById(rootView, id);
      if (legend == null) {
        break missingId;
      }

      id = R.id.our_suggestion_layout;
      // The generic helper infers TextView from this declaration, so a different widget type at
      // this id would fail with a ClassCastException here.
      TextView ourSuggestionLayout = ViewBindings.findChildViewById(rootView, id);
      if (ourSuggestionLayout == null) {
        break missingId;
      }

      id = R.id.our_suggestion_list;
      ChipGroup ourSuggestionList = ViewBindings.findChildViewById(rootView, id);
      if (ourSuggestionList == null) {
        break missingId;
      }

      id = R.id.private_info;
      TextView privateInfo = ViewBindings.findChildViewById(rootView, id);
      if (privateInfo == null) {
        break missingId;
      }

      id = R.id.save_btn;
      MaterialButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.search_result_layout;
      ConstraintLayout searchResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchResultLayout == null) {
        break missingId;
      }

      id = R.id.search_result_list;
      RecyclerView searchResultList = ViewBindings.findChildViewById(rootView, id);
      if (searchResultList == null) {
        break missingId;
      }

      id = R.id.selections_group;
      // A Group found here is matched only by id, like every other entry.
      Group selectionsGroup = ViewBindings.findChildViewById(rootView, id);
      if (selectionsGroup == null) {
        break missingId;
      }

      id = R.id.small_icon;
      ImageView smallIcon = ViewBindings.findChildViewById(rootView, id);
      if (smallIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_selection_layout;
      ConstraintLayout userSelectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (userSelectionLayout == null) {
        break missingId;
      }

      id = R.id.user_selection_list;
      ChipGroup userSelectionList = ViewBindings.findChildViewById(rootView, id);
      if (userSelectionList == null) {
        break missingId;
      }

      // Last of the twenty lookups, so its absence is reported only when all the others exist.
      id = R.id.user_selections;
      FrameLayout userSelections = ViewBindings.findChildViewById(rootView, id);
      if (userSelections == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityIngredientPrefSearchBinding((LinearLayout) rootView, clear, desc,
          emptyText, emptyUserSelectionText, image, ingredientSearch, instructionsLayout, legend,
          ourSuggestionLayout, ourSuggestionList, privateInfo, saveBtn, searchResultLayout,
          searchResultList, selectionsGroup, smallIcon, toolbar, userSelectionLayout,
          userSelectionList, userSelections);
    }
    // getResourceName maps the numeric id to its package:type/entry form so the message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
