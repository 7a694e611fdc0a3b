/*
 * Asks whether the app is useful. Depending on the answer, it shows either the dislike or the like
 * follow-up dialog on the same parent fragment manager, then closes itself. It is not cancelable,
 * so one of the two buttons has to be chosen. onCreateDialog styles the window, onCreateView wires
 * the buttons, and show is overridden so a failure to show is logged instead of thrown.
 */
package com.evderia.thinkdirtyapp.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.databinding.DialogRateAppBinding;
import com.evderia.thinkdirtyapp.ui.dialogs.rate_app.RateDislikeDialog;

import timber.log.Timber;

public class DialogRateApp extends AppCompatDialogFragment {
    public static final String RATE_APP = "rate_app";
    private DialogRateAppBinding binding;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog d = super.onCreateDialog(savedInstanceState);
        d.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        d.getWindow().setBackgroundDrawableResource(R.drawable.dark_dialog_rounded_corner);
        return d;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogRateAppBinding.inflate(inflater, container, false);
        // Back presses and outside taps do nothing; only the two answer buttons close the dialog.
        setCancelable(false);

        binding.notUseful.setOnClickListener(view -> {
            // getParentFragmentManager needs this fragment to be attached, so the follow-up is
            // shown before dismiss runs.
            new RateDislikeDialog().show(getParentFragmentManager(), "rate_dislike");
            dismiss();
        });

        binding.useful.setOnClickListener(view -> {
            new DialogRateLike().show(getParentFragmentManager(), "rate_like");
            dismiss();
        });

        return binding.getRoot();
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // Any exception from show is caught and logged with its message, for example the
            // IllegalStateException raised when committing after state is saved. The dialog is
            // then simply not shown.
            super.show(manager, tag);
        } catch (Exception e) {
            Timber.e("DialogRateApp Show Error %s", e.getMessage());
        }
    }

    @Override
    public void onDestroyView() {
        binding = null;

        super.onDestroyView();
    }
}
