/*
 * Binds the expiration-details screen. The inflate overloads build R.layout.activity_expiration
 * and hand its root to bind. bind resolves 29 ids, one of them wrapped in a nested
 * ActionTooltipBinding, and stores the results in public final fields that the screen's code reads
 * and updates. The lookups run in a fixed order and stop at the first id that yields no view,
 * which is reported as a NullPointerException naming that id, so no partly filled binding is ever
 * returned. getRoot exposes the LinearLayout root for use as the content view.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.evderia.thinkdirtyapp.R;

public final class ActivityExpirationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding rather than a raw view: bind finds the view with id action_tooltip and
   * passes it to ActionTooltipBinding.bind, so the tooltip's inner views are reached through this
   * object, not through this class's fields.
   */
  @NonNull
  public final ActionTooltipBinding actionTooltip;

  @NonNull
  public final TextView addNotes;

  @NonNull
  public final ImageView addNotesArrow;

  @NonNull
  public final TextView bestUseBy;

  @NonNull
  public final TextView bestUseByDetails;

  /**
   * Divider fields are typed as plain View, so only View methods are available on them without a
   * cast; expiryDateDivider, notesDivider, notifyMeDivider, openDateDivider and shelfLifeDivider
   * are typed the same way.
   */
  @NonNull
  public final View bestUseByDivider;

  @NonNull
  public final ImageView expiryDateArrow;

  @NonNull
  public final View expiryDateDivider;

  @NonNull
  public final TextView expiryDateSelect;

  @NonNull
  public final TextView expiryDateTitle;

  @NonNull
  public final TextView nameTitle;

  @NonNull
  public final View notesDivider;

  @NonNull
  public final TextView notesTitle;

  @NonNull
  public final TextView notifyMeDate;

  @NonNull
  public final ImageView notifyMeDateArrow;

  @NonNull
  public final View notifyMeDivider;

  @NonNull
  public final TextView notifyMeTitle;

  @NonNull
  public final ImageView openDateArrow;

  @NonNull
  public final View openDateDivider;

  @NonNull
  public final TextView openDateSelect;

  @NonNull
  public final TextView openDateTitle;

  @NonNull
  public final TextView productName;

  /**
   * This is the only field typed as a MaterialButton; if the view under remove_expiry_date_btn is
   * some other class, the assignment in bind fails with ClassCastException instead of a null
   * check.
   */
  @NonNull
  public final MaterialButton removeExpiryDateBtn;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final TextView shelfLifeDetails;

  @NonNull
  public final View shelfLifeDivider;

  /**
   * bind only locates this RecyclerView and attaches no adapter; filling it with rows is left to
   * the code that holds the binding.
   */
  @NonNull
  public final RecyclerView shelfLifeList;

  @NonNull
  public final TextView shelfLifeTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The constructor is private, so instances come only from bind, after every argument has been
   * found non-null. Parameters follow the same alphabetical order as the fields and the lookups in
   * bind.
   */
  private ActivityExpirationBinding(@NonNull LinearLayout rootView,
      @NonNull ActionTooltipBinding actionTooltip, @NonNull TextView addNotes,
      @NonNull ImageView addNotesArrow, @NonNull TextView bestUseBy,
      @NonNull TextView bestUseByDetails, @NonNull View bestUseByDivider,
      @NonNull ImageView expiryDateArrow, @NonNull View expiryDateDivider,
      @NonNull TextView expiryDateSelect, @NonNull TextView expiryDateTitle,
      @NonNull TextView nameTitle, @NonNull View notesDivider, @NonNull TextView notesTitle,
      @NonNull TextView notifyMeDate, @NonNull ImageView notifyMeDateArrow,
      @NonNull View notifyMeDivider, @NonNull TextView notifyMeTitle,
      @NonNull ImageView openDateArrow, @NonNull View openDateDivider,
      @NonNull TextView openDateSelect, @NonNull TextView openDateTitle,
      @NonNull TextView productName, @NonNull MaterialButton removeExpiryDateBtn,
      @NonNull TextView saveBtn, @NonNull TextView shelfLifeDetails, @NonNull View shelfLifeDivider,
      @NonNull RecyclerView shelfLifeList, @NonNull TextView shelfLifeTitle,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionTooltip = actionTooltip;
    this.addNotes = addNotes;
    this.addNotesArrow = addNotesArrow;
    this.bestUseBy = bestUseBy;
    this.bestUseByDetails = bestUseByDetails;
    this.bestUseByDivider = bestUseByDivider;
    this.expiryDateArrow = expiryDateArrow;
    this.expiryDateDivider = expiryDateDivider;
    this.expiryDateSelect = expiryDateSelect;
    this.expiryDateTitle = expiryDateTitle;
    this.nameTitle = nameTitle;
    this.notesDivider = notesDivider;
    this.notesTitle = notesTitle;
    this.notifyMeDate = notifyMeDate;
    this.notifyMeDateArrow = notifyMeDateArrow;
    this.notifyMeDivider = notifyMeDivider;
    this.notifyMeTitle = notifyMeTitle;
    this.openDateArrow = openDateArrow;
    this.openDateDivider = openDateDivider;
    this.openDateSelect = openDateSelect;
    this.openDateTitle = openDateTitle;
    this.productName = productName;
    this.removeExpiryDateBtn = removeExpiryDateBtn;
    this.saveBtn = saveBtn;
    this.shelfLifeDetails = shelfLifeDetails;
    this.shelfLifeDivider = shelfLifeDivider;
    this.shelfLifeList = shelfLifeList;
    this.shelfLifeTitle = shelfLifeTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The single-argument form inflates with no parent, so the result is detached and layout_
   * attributes on the layout's root have no parent to be resolved against.
   */
  @NonNull
  public static ActivityExpirationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; attaching is done by hand
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_expiration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpirationBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten as each lookup begins, so after a break it holds exactly the id that came
    // back null, and the code after the block reports it.
    missingId: {
      id = R.id.action_tooltip;
      View actionTooltip = ViewBindings.findChildViewById(rootView, id);
      if (actionTooltip == null) {
        break missingId;
      }
      // The nested bind runs as soon as its view is found, and anything it throws escapes this
      // method directly, before add_notes or any later id is checked.
      ActionTooltipBinding binding_actionTooltip = ActionTooltipBinding.bind(actionTooltip);

      // Order decides the error message. If both add_notes and save_btn are absent, the break
      // happens here and the exception names add_notes, because save_btn is never reached.
      id = R.id.add_notes;
      TextView addNotes = ViewBindings.findChildViewById(rootView, id);
      if (addNotes == null) {
        break missingId;
      }

      id = R.id.add_notes_arrow;
      ImageView addNotesArrow = ViewBindings.findChildViewById(rootView, id);
      if (addNotesArrow == null) {
        break missingId;
      }

      id = R.id.best_use_by;
      TextView bestUseBy = ViewBindings.findChildViewById(rootView, id);
      if (bestUseBy == null) {
        break missingId;
      }

      id = R.id.best_use_by_details;
      TextView bestUseByDetails = ViewBindings.findChildViewById(rootView, id);
      if (bestUseByDetails == null) {
        break missingId;
      }

      id = R.id.best_use_by_divider;
      View bestUseByDivider = ViewBindings.findChildViewById(rootView, id);
      if (bestUseByDivider == null) {
        break missingId;
      }

      id = R.id.expiry_date_arrow;
      ImageView expiryDateArrow = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateArrow == null) {
        break missingId;
      }

      id = R.id.expiry_date_divider;
      View expiryDateDivider = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateDivider == null) {
        break missingId;
      }

      id = R.id.expiry_date_select;
      TextView expiryDateSelect = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateSelect == null) {
        break missingId;
      }

      id = R.id.expiry_date_title;
      TextView expiryDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateTitle == null) {
        break missingId;
      }

      id = R.id.name_title;
      TextView nameTitle = ViewBindings.findChildViewById(rootView, id);
      if (nameTitle == null) {
        break missingId;
      }

      id = R.id.notes_divider;
      View notesDivider = ViewBindings.findChildViewById(rootView, id);
      if (notesDivider == null) {
        break missingId;
      }

      id = R.id.notes_title;
      TextView notesTitle = ViewBindings.findChildViewById(rootView, id);
      if (notesTitle == null) {
        break missingId;
      }

      id = R.id.notify_me_date;
      TextView notifyMeDate = ViewBindings.findChildViewById(rootView, id);
      if (notifyMeDate == null) {
        break missingId;
      }

      id = R.id.notify_me_date_arrow;
      ImageView notifyMeDateArrow = ViewBindings.findChildViewById(rootView, id);
      if (notifyMeDateArrow == null) {
        break missingId;
      }

      id = R.id.notify_me_divider;
      View notifyMeDivider = ViewBindings.findChildViewById(rootView, id);
      if (notifyMeDivider == null) {
        break missingId;
      }

      id = R.id.notify_me_title;
      TextView notifyMeTitle = ViewBindings.findChildViewById(rootView, id);
      if (notifyMeTitle == null) {
        break missingId;
      }

      id = R.id.open_date_arrow;
      ImageView openDateArrow = ViewBindings.findChildViewById(rootView, id);
      if (openDateArrow == null) {
        break missingId;
      }

      id = R.id.open_date_divider;
      View openDateDivider = ViewBindings.findChildViewById(rootView, id);
      if (openDateDivider == null) {
        break missingId;
      }

      id = R.id.open_date_select;
      TextView openDateSelect = ViewBindings.findChildViewById(rootView, id);
      if (openDateSelect == null) {
        break missingId;
      }

      id = R.id.open_date_title;
      TextView openDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (openDateTitle == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.remove_expiry_date_btn;
      // The generic return of findChildViewById is cast to MaterialButton on assignment, so a
      // wrong widget type fails at this line rather than at the null check.
      MaterialButton removeExpiryDateBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeExpiryDateBtn == null) {
        break missingId;
      }

      id = R.id.save_btn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.shelf_life_details;
      TextView shelfLifeDetails = ViewBindings.findChildViewById(rootView, id);
      if (shelfLifeDetails == null) {
        break missingId;
      }

      id = R.id.shelf_life_divider;
      View shelfLifeDivider = ViewBindings.findChildViewById(rootView, id);
      if (shelfLifeDivider == null) {
        break missingId;
      }

      id = R.id.shelf_life_list;
      RecyclerView shelfLifeList = ViewBindings.findChildViewById(rootView, id);
      if (shelfLifeList == null) {
        break missingId;
      }

      id = R.id.shelf_life_title;
      TextView shelfLifeTitle = ViewBindings.findChildViewById(rootView, id);
      if (shelfLifeTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This is reached only when every lookup above succeeded; the root cast assumes the layout's
      // top element is a LinearLayout.
      return new ActivityExpirationBinding((LinearLayout) rootView, binding_actionTooltip, addNotes,
          addNotesArrow, bestUseBy, bestUseByDetails, bestUseByDivider, expiryDateArrow,
          expiryDateDivider, expiryDateSelect, expiryDateTitle, nameTitle, notesDivider, notesTitle,
          notifyMeDate, notifyMeDateArrow, notifyMeDivider, notifyMeTitle, openDateArrow,
          openDateDivider, openDateSelect, openDateTitle, productName, removeExpiryDateBtn,
          saveBtn, shelfLifeDetails, shelfLifeDivider, shelfLifeList, shelfLifeTitle, toolbar);
    }
    // getResourceName turns the numeric id into package:type/entry form. For example, an absent
    // save_btn yields the message Missing required view with ID:
    // com.evderia.thinkdirtyapp:id/save_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
