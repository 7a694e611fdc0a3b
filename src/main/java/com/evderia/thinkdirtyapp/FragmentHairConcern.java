/*
 * Lists the hair concerns the user can choose as wrapping rows of items and marks the ones already
 * picked. The parent fragment passes the available concerns and the selected ids through
 * setSelectedHairConcerns before the view is created, and onViewCreated hands them to a new
 * adapter. Selections are not handled here, because the adapter gets the host's hair listener
 * directly. Attach fails if the host context does not implement that listener.
 */
package com.evderia.thinkdirtyapp;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.evderia.thinkdirtyapp.adapter.userAttributes.HairConcernAdapter;
import com.evderia.thinkdirtyapp.databinding.FragmentHairConcernBinding;
import com.evderia.thinkdirtyapp.model.rest.users.userAttributes.HairConcern;
import com.evderia.thinkdirtyapp.ui.userAttributes.UserAttributesCallback;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class FragmentHairConcern extends Fragment {

    private Context context;
    private FragmentHairConcernBinding binding;
    final private CompositeDisposable subs = new CompositeDisposable();
    private UserAttributesCallback.HairListener listener;
    private List<HairConcern> availableHairConcerns = new ArrayList<>();
    /**
     * Stays null until setSelectedHairConcerns runs. It reaches the adapter only when the
     * available list is non-empty, which, with the empty default, means the setter has run.
     */
    private List<Long> selectedHairConcerns;

    public FragmentHairConcern() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(@NonNull final Context context) {
        super.onAttach(context);
        this.context = context;

        if (!(context instanceof UserAttributesCallback.HairListener)) {
            // Fails at attach time, so the adapter never receives a null listener.
            throw new RuntimeException(context.toString() + " must implement listener");
        } else {
            listener = (UserAttributesCallback.HairListener) context;
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        binding = FragmentHairConcernBinding.inflate(inflater, container, false);

        ApplicationEvdeRia
            .getApp(context)
            .getEnvironmentSubComponent()
            .inject(this);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A new adapter is made for every view, so the stored lists are reapplied on each
        // onViewCreated, including after the view is recreated.
        HairConcernAdapter hairConcernAdapter = new HairConcernAdapter(listener);

        // Items run left to right, wrap onto a new line when a row fills, start at the left edge
        // and are centered vertically within each line.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        flexboxLayoutManager.setAlignItems(AlignItems.CENTER);

        binding.hairConcernList.setLayoutManager(flexboxLayoutManager);
        binding.hairConcernList.setAdapter(hairConcernAdapter);

        if (availableHairConcerns.size() > 0) {
            hairConcernAdapter.setData(availableHairConcerns, selectedHairConcerns);
        }
    }

    /**
     * Keeps the given list references; a change takes effect the next time the view is created.
     */
    public void setSelectedHairConcerns(final List<HairConcern> availableHairConcerns, final List<Long> selectedHairConcerns) {
        this.availableHairConcerns = availableHairConcerns;
        this.selectedHairConcerns = selectedHairConcerns;
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        subs.clear();
        super.onDestroy();
    }

}
