/*
 * Gives typed access to the dialog_reminder_picker layout: a checkbox, a done button, a title and
 * two NumberPickers under a ConstraintLayout root. inflate builds the tree and passes it to bind.
 * bind resolves the five views in a fixed order and builds the binding only when all exist;
 * otherwise it throws a NullPointerException naming the first absent id.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.evderia.thinkdirtyapp.R;

/**
 * Layout binding for {@link ConstraintLayout}
 */
public final class DialogReminderPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox doNotNotifyCheckbox;

  @NonNull
  public final MaterialButton doneBtn;

  /**
   * One of two NumberPicker fields, told apart only by layout id (number_picker here, type_picker
   * below); swapping the ids would swap their meaning without any type error.
   */
  @NonNull
  public final NumberPicker numberPicker;

  /**
   * A plain TextView found by the id title; each field's declared type sets the cast that
   * findChildViewById performs.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final NumberPicker typePicker;

  private DialogReminderPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox doNotNotifyCheckbox, @NonNull MaterialButton doneBtn,
      @NonNull NumberPicker numberPicker, @NonNull TextView title,
      @NonNull NumberPicker typePicker) {
    this.rootView = rootView;
    this.doNotNotifyCheckbox = doNotNotifyCheckbox;
    this.doneBtn = doneBtn;
    this.numberPicker = numberPicker;
    this.title = title;
    this.typePicker = typePicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReminderPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReminderPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; with attachToParent false and a parent given, the parent
    // only shapes the layout params.
    View root = inflater.inflate(R.layout.dialog_reminder_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReminderPickerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order checkbox, done button, number picker, title, type picker; e.g. if
      // done_btn and title are both missing, the error names done_btn.
      id = R.id.do_not_notify_checkbox;
      CheckBox doNotNotifyCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (doNotNotifyCheckbox == null) {
        break missingId;
      }

      id = R.id.done_btn;
      // A MaterialButton field, so a plain Button under done_btn would fail with
      // ClassCastException at this assignment.
      MaterialButton doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.number_picker;
      NumberPicker numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type_picker;
      NumberPicker typePicker = ViewBindings.findChildViewById(rootView, id);
      if (typePicker == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all five lookups pass, so a wrong root type is
      // reported only when every child is present.
      return new DialogReminderPickerBinding((ConstraintLayout) rootView, doNotNotifyCheckbox,
          doneBtn, numberPicker, title, typePicker);
    }
    // getResourceName turns the int id back into its full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
