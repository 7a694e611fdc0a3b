/*
 * Shows a cancelable, untitled dialog on a dark rounded background, with a body text and an
 * optional title, using the beauty-box detail layout. The constructor stores both strings, and
 * onCreateView inflates the binding and runs component injection. onCreateDialog removes the title
 * bar and sets the background. onViewCreated fills the views and makes a tap on the layout's
 * dialog view close it.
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

import com.evderia.thinkdirtyapp.ApplicationEvdeRia;
import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.databinding.DialogBeautyBoxDetailBinding;

public class DialogInfoMessage extends AppCompatDialogFragment {
    public static final String DIALOG_INFO_TAG = "dialog_info";

    private DialogBeautyBoxDetailBinding binding;
    private final String detailsCopy;
    private final String title;

    public DialogInfoMessage(String detailsCopy, String title) {
        this.title = title;
        this.detailsCopy = detailsCopy;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogBeautyBoxDetailBinding.inflate(inflater, container, false);
        ApplicationEvdeRia.getApp(binding.getRoot().getContext()).getEnvironmentSubComponent().inject(this);
        setCancelable(true);

        return binding.getRoot();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog d = super.onCreateDialog(savedInstanceState);
        // requestFeature has to come before the window gets its content, which the fragment sets
        // later.
        d.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        d.getWindow().setBackgroundDrawableResource(R.drawable.dark_dialog_rounded_corner);
        return d;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.beautyBoxDetailCopy.setText(detailsCopy);

        // title must not be null, because isEmpty is called on it directly. Passing an empty
        // string hides the title view with GONE so it takes no space.
        if (title.isEmpty()) {
            binding.beautyBoxTitle.setVisibility(View.GONE);
        } else {
            binding.beautyBoxTitle.setText(title);
        }

        // Besides tapping outside, which works because the dialog is cancelable, tapping the
        // content view also dismisses it.
        binding.dialog.setOnClickListener(view1 -> dismiss());
    }

    @Override
    public void onDestroyView() {
        binding = null;

        super.onDestroyView();
    }
}
