/*
 * Tells the user that a scanned code matched no product and offers to add it or to close. The code
 * arrives through the constructor. onCreateView inflates the binding and runs injection, and
 * onCreateDialog removes the title bar and sets the dark rounded background. onViewCreated wires
 * "later" to dismiss and "add product" to open the home activity, passing the code as the
 * "scanned_barcode" extra.
 */
package com.evderia.thinkdirtyapp.dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.evderia.thinkdirtyapp.ApplicationEvdeRia;
import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.databinding.DialogProductNotFoundBinding;
import com.evderia.thinkdirtyapp.ui.home.HomeActivity;

import java.util.Objects;

public class DialogProductNotFound extends AppCompatDialogFragment {
    public static final String TAG = "DialogProductNotFound";
    private DialogProductNotFoundBinding binding;
    /**
     * Null only when built through the no-argument constructor, which onCreate then dismisses.
     */
    private final String verifyCode;

    public DialogProductNotFound(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    /**
     * Used by the framework when it re-creates the dialog; verifyCode is then null and it closes.
     */
    public DialogProductNotFound() {
        this(null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog recreated by the system has lost its code, so it closes.
        if (verifyCode == null) dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogProductNotFoundBinding.inflate(inflater, container, false);
        ApplicationEvdeRia.getApp(binding.getRoot().getContext()).getEnvironmentSubComponent().inject(this);
        setCancelable(true);

        return binding.getRoot();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog d = super.onCreateDialog(savedInstanceState);
        // requireNonNull makes a missing window fail here with a NullPointerException instead of
        // at a later call.
        Objects.requireNonNull(d.getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        d.getWindow().setBackgroundDrawableResource(R.drawable.dark_dialog_rounded_corner);
        return d;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.later.setOnClickListener(view1 -> dismiss());

        binding.addProduct.setOnClickListener(view1 -> {
            Intent intent = new Intent(getContext(), HomeActivity.class);
            // With CLEAR_TOP and SINGLE_TOP together, an existing HomeActivity in the task is
            // brought forward with the activities above it removed. It receives this intent
            // instead of a new instance being created.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("scanned_barcode", verifyCode);
            // The dialog itself is not dismissed by this button; only "later" closes it.
            startActivity(intent);
        });
    }

    @Override
    public void onDestroyView() {
        binding = null;

        super.onDestroyView();
    }
}
