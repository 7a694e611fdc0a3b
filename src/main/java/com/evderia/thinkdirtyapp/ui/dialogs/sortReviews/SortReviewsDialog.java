/*
 * Shows a titleless dialog with three radio buttons for review sort order. It preselects the
 * button matching the order string passed in the arguments, and on submit hands the chosen order
 * string to the target fragment through Listener. onAttach resolves the listener from the target
 * fragment before the view exists. onViewCreated then binds the views, injects dependencies and
 * wires the cancel and submit buttons. Submit writes the same strings that the argument switch
 * reads, so a caller can pass the last result back in to keep the selection.
 */
package com.evderia.thinkdirtyapp.ui.dialogs.sortReviews;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evderia.thinkdirtyapp.ApplicationEvdeRia;
import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.repositories.ReviewsRepository;

import javax.inject.Inject;

import timber.log.Timber;

public class SortReviewsDialog extends AppCompatDialogFragment {

    /**
     * Argument key under which callers put the order string that is currently applied.
     */
    public static String SELECTED_SORT = "selectedSort";

    @BindView(R.id.cancel) TextView cancel;
    @BindView(R.id.submit) TextView submit;
    @BindView(R.id.sortRadioGroup) RadioGroup sortRadioGroup;
    @BindView(R.id.mostUseful) RadioButton mostUseful;
    @BindView(R.id.newest) RadioButton newest;
    @BindView(R.id.oldest) RadioButton oldest;
    @Inject ReviewsRepository reviewsRepository;

    protected Listener listener;

    /**
     * Callback implemented by the target fragment; it receives the order string when submit is
     * pressed.
     */
    public interface Listener {
        void sortReviewList(String order);
    }

    /**
     * Window features must be requested before content is set, so the title is removed here on the
     * fresh dialog rather than later in onViewCreated.
     */
    @NonNull @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dark_dialog_rounded_corner);
        return dialog;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, so the root's layout params come only from the
        // layout file.
        return inflater.inflate(R.layout.dialog_sort_review, null);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to happen before the argument switch below, which dereferences the
        // radio-button fields.
        ButterKnife.bind(this, view);
        ApplicationEvdeRia.getApp(getContext())
                .getEnvironmentSubComponent()
                .inject(this);

        Bundle bundle = getArguments();
        if (bundle != null) {
            String sort = bundle.getString(SELECTED_SORT);
            if(sort != null) {
                // Only the three known strings check a button, and newest is represented by an
                // empty string. Any other value leaves the group with its layout default.
                switch (sort) {
                    case "most_useful_first":
                        mostUseful.setChecked(true);
                        break;
                    case "":
                        newest.setChecked(true);
                        break;
                    case "oldest_first":
                        oldest.setChecked(true);
                        break;
                }
            }

        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This placeholder stays only when no button is checked, and it is still passed to
                // the listener.
                String order = "Non Selected";
                if(mostUseful.isChecked()) {
                    order = "most_useful_first";
                }else if(newest.isChecked()) {
                    order = "";
                }else if(oldest.isChecked()) {
                    order = "oldest_first";
                }
                // The callback runs before dismiss, so the target fragment receives the order
                // while this dialog is still showing.
                listener.sortReviewList(order);
                dismiss();
            }
        });
    }

    @Override public void onAttach(Context context) {
        try {
            // getTargetFragment returns whatever the caller registered with setTargetFragment. If
            // that fragment does not implement Listener, a ClassCastException is thrown here,
            // logged, and listener keeps its previous value.
            listener = (Listener)getTargetFragment();
        } catch (ClassCastException e) {
            Timber.e("onError %s", e.getMessage());
        }
        super.onAttach(context);
    }
}
