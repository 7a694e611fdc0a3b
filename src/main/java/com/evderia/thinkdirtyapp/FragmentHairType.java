/*
 * Lists the hair types the user can choose as wrapping rows of items and marks the ones already
 * picked. The parent fragment passes the available types and the selected ids through
 * setSelectedHairTypes before the view is created, and onViewCreated hands them to a new adapter.
 * The adapter receives the host's hair listener directly, so type selections bypass this fragment.
 * Unlike the color and concern fragments, attach does not fail when the host lacks that listener.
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
import com.evderia.thinkdirtyapp.adapter.userAttributes.HairTypeAdapter;
import com.evderia.thinkdirtyapp.databinding.FragmentHairTypeBinding;
import com.evderia.thinkdirtyapp.model.rest.users.userAttributes.HairType;
import com.evderia.thinkdirtyapp.ui.userAttributes.UserAttributesCallback;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class FragmentHairType extends Fragment {

    private Context context;
    private FragmentHairTypeBinding binding;
    final private CompositeDisposable subs = new CompositeDisposable();
    private UserAttributesCallback.HairListener listener;
    private List<HairType> availableHairTypes = new ArrayList<>();
    /**
     * Stays null until setSelectedHairTypes runs; it reaches the adapter only once the available
     * list is non-empty.
     */
    private List<Long> selectedHairTypes;

    public FragmentHairType() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(@NonNull final Context context) {
        super.onAttach(context);
        this.context = context;

        // Only a host that implements the listener is stored; any other host leaves listener null,
        // and that null is what the adapter receives.
        if (context instanceof UserAttributesCallback.HairListener) {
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
        binding = FragmentHairTypeBinding.inflate(inflater, container, false);

        ApplicationEvdeRia
            .getApp(context)
            .getEnvironmentSubComponent()
            .inject(this);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Built anew for each view, so the stored lists are reapplied whenever the view is
        // recreated.
        HairTypeAdapter hairTypeAdapter = new HairTypeAdapter(listener);

        // Items run left to right, wrap onto a new line when a row fills, start at the left edge
        // and are centered vertically within each line.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        flexboxLayoutManager.setAlignItems(AlignItems.CENTER);

        binding.hairTypeList.setLayoutManager(flexboxLayoutManager);
        binding.hairTypeList.setAdapter(hairTypeAdapter);

        // With the empty default list, nothing is shown unless setSelectedHairTypes supplied
        // types.
        if (availableHairTypes.size() > 0) {
            hairTypeAdapter.setData(availableHairTypes, selectedHairTypes);
        }
    }

    /**
     * Keeps the given list references; a change takes effect only the next time the view is
     * created.
     */
    public void setSelectedHairTypes(final List<HairType> availableHairTypes, final List<Long> selectedHairTypes) {
        this.availableHairTypes = availableHairTypes;
        this.selectedHairTypes = selectedHairTypes;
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
