/*
 * Lets the user pick a sort field, date added or rating, plus a direction, then reports that pair
 * to a listener. The constructor supplies the starting field, direction and listener.
 * onViewCreated checks the matching buttons, shows the direction group that belongs to the field,
 * and wires clicks that update sortBy and sortDirection. The four direction buttons share onClick,
 * and the two field buttons swap between the two direction groups with a short slide-in. Submit
 * passes the final pair to the listener only when both values are set, and every button path ends
 * by dismissing.
 */
package com.evderia.thinkdirtyapp.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.databinding.DialogSortListBinding;
import com.evderia.thinkdirtyapp.repositories.Lists.ListsRepository;

import java.util.Objects;

public class DialogSortList extends AppCompatDialogFragment implements View.OnClickListener {
    public static final String TAG = "DialogSortList";
    protected SortListListener listener;
    private DialogSortListBinding binding;
    /**
     * Holds the current choice: it starts from the constructor, changes with each click, and
     * submit reads it.
     */
    private ListsRepository.SortBy sortBy;
    private ListsRepository.SortDirection sortDirection;


    public interface SortListListener {
        void sortReviewList(ListsRepository.SortBy sortBy, ListsRepository.SortDirection sortDirection);
    }


    public DialogSortList(ListsRepository.SortBy sortBy, ListsRepository.SortDirection sortDirection, SortListListener listener) {
        this.sortBy = sortBy;
        this.sortDirection = sortDirection;
        this.listener = listener;
    }

    /**
     * Used by the framework when it re-creates the dialog; the listener is then null and it closes.
     */
    public DialogSortList() {
        this(null, null, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog recreated by the system has lost its choice and listener, so it closes.
        if (listener == null) dismiss();
    }


    @Override
    public void onClick(View view) {
        // Both direction groups map to the same two values. asc and clean_first give asc; desc,
        // dirty_first and any other view give desc.
        if (view.getId() == R.id.asc || view.getId() == R.id.clean_first)
            sortDirection = ListsRepository.SortDirection.asc;
        else sortDirection = ListsRepository.SortDirection.desc;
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
        binding = DialogSortListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no starting choice, no button is checked and both groups keep the visibility set in
        // the layout.
        if (sortBy != null && sortDirection != null) {
            switch (sortBy) {
                case created_at:
                    binding.dateAdded.setChecked(true);
                    binding.orderRadioGroup1.setVisibility(View.VISIBLE);
                    binding.orderRadioGroup2.setVisibility(View.GONE);
                    switch (sortDirection) {
                        case asc:
                            binding.asc.setChecked(true);
                            break;
                        case desc:
                            binding.desc.setChecked(true);
                            break;
                    }
                    break;
                case rating:
                    binding.rating.setChecked(true);
                    binding.orderRadioGroup2.setVisibility(View.VISIBLE);
                    binding.orderRadioGroup1.setVisibility(View.GONE);
                    switch (sortDirection) {
                        case asc:
                            binding.cleanFirst.setChecked(true);
                            break;
                        case desc:
                            binding.dirtyFirst.setChecked(true);
                            break;
                    }
                    break;
            }
        }

        binding.cancel.setOnClickListener(l -> dismiss());

        binding.dateAdded.setOnClickListener(l -> {
            // Switching field resets direction to ascending and checks the asc button; re-tapping
            // the current field keeps the chosen direction.
            if (sortBy != ListsRepository.SortBy.created_at || sortDirection == null) {
                sortDirection = ListsRepository.SortDirection.asc;
                binding.asc.setChecked(true);
            }
            sortBy = ListsRepository.SortBy.created_at;
            // The slide-in runs only while the rating group is showing, so tapping the current
            // field leaves the groups alone. Example: coming from rating, group 1 starts 100 px to
            // the left and fully transparent, then moves to 0 and fades in over 500 ms, while
            // group 2 is hidden at once.
            if (binding.orderRadioGroup2.getVisibility() != View.GONE) {
                binding.orderRadioGroup1.setAlpha(0);
                binding.orderRadioGroup1.setTranslationX(-100);
                binding.orderRadioGroup1.setVisibility(View.VISIBLE);
                binding.orderRadioGroup1.animate().translationX(0).alpha(1).setDuration(500).start();
                binding.orderRadioGroup2.setVisibility(View.GONE);
            }
        });

        binding.rating.setOnClickListener(l -> {
            // Same reset as date added: switching to rating starts at asc with clean first
            // checked.
            if (sortBy != ListsRepository.SortBy.rating || sortDirection == null) {
                sortDirection = ListsRepository.SortDirection.asc;
                binding.cleanFirst.setChecked(true);
            }
            sortBy = ListsRepository.SortBy.rating;
            // Mirrors the date-added slide, bringing the rating group in from 100 px to the right.
            if (binding.orderRadioGroup1.getVisibility() != View.GONE) {
                binding.orderRadioGroup2.setAlpha(0);
                binding.orderRadioGroup2.setTranslationX(100);
                binding.orderRadioGroup2.setVisibility(View.VISIBLE);
                binding.orderRadioGroup2.animate().translationX(0).alpha(1).setDuration(500).start();
                binding.orderRadioGroup1.setVisibility(View.GONE);
            }
        });

        binding.asc.setOnClickListener(this);
        binding.desc.setOnClickListener(this);
        binding.cleanFirst.setOnClickListener(this);
        binding.dirtyFirst.setOnClickListener(this);

        binding.submit.setOnClickListener(l -> {
            // Example: the dialog opens with rating and desc, and the user taps date added and
            // then submit. The direction was reset to asc, so the listener receives (created_at,
            // asc).
            if (sortBy != null && sortDirection != null) {
                listener.sortReviewList(sortBy, sortDirection);
            }
            dismiss();
        });
    }

    @Override
    public void onDestroyView() {
        // Dropping the binding once the view is destroyed stops the fragment from holding on to
        // the old view tree.
        binding = null;
        super.onDestroyView();
    }
}
