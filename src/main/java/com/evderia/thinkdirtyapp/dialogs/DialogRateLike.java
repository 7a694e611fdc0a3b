/*
 * Follow-up rating dialog for users who liked the app, offering to rate in the store, to stop
 * being asked, or to be reminded later. userPrefs is injected in onCreateView. Each of the three
 * buttons dismisses the dialog, and only the rate and dismiss choices call setUserDismissedRate.
 * It is not cancelable, so back and outside taps cannot skip the choice.
 */
package com.evderia.thinkdirtyapp.dialogs;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.evderia.thinkdirtyapp.ApplicationEvdeRia;
import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.databinding.DialogRateappLikeBinding;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import java.util.Objects;

import javax.inject.Inject;

public class DialogRateLike extends AppCompatDialogFragment {
    public static final String RATE_LIKE = "rate_like";
    @Inject
    UserPrefs userPrefs;
    private DialogRateappLikeBinding binding;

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
        binding = DialogRateappLikeBinding.inflate(inflater, container, false);
        ApplicationEvdeRia.getApp(binding.getRoot().getContext()).getEnvironmentSubComponent().inject(this);
        setCancelable(false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.rateFive.setOnClickListener(view1 -> {
            dismiss();
            // The preference is recorded before the store is opened, so it stays set even if
            // opening the store fails.
            userPrefs.setUserDismissedRate();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + Objects.requireNonNull(getContext()).getPackageName()));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getContext(), "Error loading market. Please try again later.", Toast.LENGTH_SHORT).show();
            }
        });

        binding.dismiss.setOnClickListener(view1 -> {
            dismiss();
            userPrefs.setUserDismissedRate();
        });

        // Remind later only closes the dialog and writes no preference, so the prompt can appear
        // again.
        binding.remind.setOnClickListener(view1 -> dismiss());
    }

    @Override
    public void onDestroyView() {
        binding = null;

        super.onDestroyView();
    }
}
