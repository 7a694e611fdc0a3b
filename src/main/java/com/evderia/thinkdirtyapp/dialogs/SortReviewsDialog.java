/*
 * Lets the user choose how reviews are ordered, saves that choice in UserPrefs and then tells a
 * listener to re-sort. onViewCreated checks the button that matches the saved preference and wires
 * cancel and submit. Submit writes the checked option before it calls the listener, so the
 * listener sees the new value. The stored strings are "most_useful_first", "oldest_first" and the
 * empty string for newest first.
 */
package com.evderia.thinkdirtyapp.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.evderia.thinkdirtyapp.ApplicationEvdeRia;
import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.databinding.DialogSortReviewBinding;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import java.util.Objects;

public class SortReviewsDialog extends AppCompatDialogFragment {
    public static final String TAG = "SortReviewsDialog";
    private final UserPrefs userPrefs;
    protected SortReviewsDialogListener listener;
    private DialogSortReviewBinding binding;

    public interface SortReviewsDialogListener {
        void sortReviewList();
    }


    public SortReviewsDialog(UserPrefs userPrefs,SortReviewsDialogListener listener) {
        this.userPrefs=userPrefs;
        this.listener = listener;
    }

    /**
     * Used by the framework when it re-creates the dialog; the listener is then null and it closes.
     */
    public SortReviewsDialog() {
        this(null, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog recreated by the system has lost its prefs and listener, so it closes.
        if (listener == null) dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Objects.requireNonNull(dialog.getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dark_dialog_rounded_corner);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogSortReviewBinding.inflate(inflater, container, false);
        ApplicationEvdeRia.getApp(binding.getRoot().getContext()).getEnvironmentSubComponent().inject(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A saved value other than these three strings leaves every button unchecked; a null value
        // makes the string switch throw NullPointerException.
        switch(userPrefs.getReviewsSortByPref()){
            case "most_useful_first":
                binding.mostUseful.setChecked(true);
                break;
            case "oldest_first":
                binding.oldest.setChecked(true);
                break;
            case "":
                binding.newest.setChecked(true);
                break;
        }
        // Setting up listeners
        binding.cancel.setOnClickListener(l -> dismiss());
        binding.submit.setOnClickListener(l -> {
            // If no button is checked the preference keeps its old value, but the listener is
            // still called and the dialog closes.
            if (binding.mostUseful.isChecked()) {
                userPrefs.setReviewsSortPref("most_useful_first");
            } else if (binding.newest.isChecked()) {
                userPrefs.setReviewsSortPref("");
            } else if (binding.oldest.isChecked()) {
                userPrefs.setReviewsSortPref("oldest_first");
            }
            listener.sortReviewList();
            dismiss();
        });
    }

    @Override
    public void onDestroyView() {
        // Cleared here so no reference to the destroyed view outlives it.
        binding = null;
        super.onDestroyView();
    }
}
