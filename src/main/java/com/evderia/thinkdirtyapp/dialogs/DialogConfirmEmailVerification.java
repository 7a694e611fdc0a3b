/*
 * Shows a cancelable, untitled dialog on a dark rounded background. It tells the user how many
 * minutes remain before a new verification code is sent, and to which email address, with the
 * address underlined. The constructor stores both values. onCreateView inflates the binding and
 * runs component injection, and onCreateDialog styles the window. onViewCreated fills the two
 * texts and makes the OK button dismiss. The binding is valid only from onCreateView until
 * onDestroyView clears it.
 */
package com.evderia.thinkdirtyapp.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.evderia.thinkdirtyapp.ApplicationEvdeRia;
import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.databinding.DialogConfirmEmailVerificationBinding;

public class DialogConfirmEmailVerification extends AppCompatDialogFragment {
    public static final String DIALOG_EMAIL_TAG = "dialog_email";
    private DialogConfirmEmailVerificationBinding binding;
    private final String emailAddress;
    /**
     * Minutes inserted as-is into the message, with no conversion or bounds check.
     */
    private final int remainingTime;

    public DialogConfirmEmailVerification(int remainingTime, String emailAddress) {
        this.remainingTime = remainingTime;
        this.emailAddress = emailAddress;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogConfirmEmailVerificationBinding.inflate(inflater, container, false);
        ApplicationEvdeRia.getApp(binding.getRoot().getContext()).getEnvironmentSubComponent().inject(this);
        setCancelable(true);

        return binding.getRoot();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog d = super.onCreateDialog(savedInstanceState);
        // requestFeature must run before the window's content is set, so it is done here, before
        // the fragment attaches its view, to drop the title bar.
        d.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        d.getWindow().setBackgroundDrawableResource(R.drawable.dark_dialog_rounded_corner);
        return d;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // For remainingTime 5 this reads "…a new one will be sent within 5 mins to ", and the
        // address follows in its own view.
        String timeText = "If you have not received a code, a new one will be sent within " + remainingTime + " mins to ";
        binding.remainingTimeText.setText(timeText);

        SpannableString emailSpannableString = new SpannableString(emailAddress);
        // The span runs from 0 to the full length, so the whole address is underlined. An empty
        // address gets a zero-length span and shows nothing.
        emailSpannableString.setSpan(new UnderlineSpan(), 0, emailSpannableString.length(), 0);
        binding.emailText.setText(emailSpannableString);

        binding.okBtn.setOnClickListener(view1 -> dismiss());
    }

    @Override
    public void onDestroyView() {
        // Releases the view hierarchy held through the binding. Nothing may touch binding after
        // this point.
        binding = null;

        super.onDestroyView();
    }
}
