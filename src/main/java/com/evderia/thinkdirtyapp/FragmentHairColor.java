/*
 * Shows two three-column grids of hair colors, one for natural shades and one for color-treated
 * shades, and reports the user's pick to the host. The parent fragment must call
 * setSelectedHairColors before the view is created; onViewCreated then fills each grid only when
 * its list is non-empty. Both adapters call back into this fragment: a pick in one grid clears the
 * other grid's selection, so only one group holds a selection at a time, and the new id list goes
 * to the host listener. The host context must implement the hair listener.
 */
package com.evderia.thinkdirtyapp;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evderia.thinkdirtyapp.adapter.userAttributes.ColorTreatedHairAdapter;
import com.evderia.thinkdirtyapp.adapter.userAttributes.NaturalHairColorAdapter;
import com.evderia.thinkdirtyapp.databinding.FragmentHairColorBinding;
import com.evderia.thinkdirtyapp.model.db.user.DBUserAttributes;
import com.evderia.thinkdirtyapp.model.rest.users.userAttributes.HairColor;
import com.evderia.thinkdirtyapp.ui.userAttributes.UserAttributesCallback;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FragmentHairColor extends Fragment implements
    NaturalHairColorAdapter.NaturalHairColorAdapterListener,
    ColorTreatedHairAdapter.ColorTreatedAdapterListener {

    @Inject
    DBUserAttributes dbUserAttributes;

    private Context context;
    private FragmentHairColorBinding binding;
    /**
     * Replaced wholesale by whichever adapter last reported a selection; until then it is the list
     * passed in by the parent.
     */
    private List<Long> selectedHairColors = new ArrayList<>();
    final private CompositeDisposable subs = new CompositeDisposable();
    private UserAttributesCallback.HairListener listener;
    private List<HairColor> availableNaturalHairColors = new ArrayList<>();
    private List<HairColor> availableDyeHairColors = new ArrayList<>();
    /**
     * Created with the fragment rather than the view, so the same adapter instances are reattached
     * if the view is destroyed and recreated.
     */
    private final NaturalHairColorAdapter naturalHairColorAdapter = new NaturalHairColorAdapter(this);
    private final ColorTreatedHairAdapter colorTreatedHairAdapter = new ColorTreatedHairAdapter(this);

    public FragmentHairColor() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(@NonNull final Context context) {
        super.onAttach(context);
        this.context = context;

        // Fails at attach time, so the selection callbacks can call listener without a null check.
        if (!(context instanceof UserAttributesCallback.HairListener)) {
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
        binding = FragmentHairColorBinding.inflate(inflater, container, false);

        // Injection runs while the view is created, so dbUserAttributes is set only from this
        // point on.
        ApplicationEvdeRia
            .getApp(context)
            .getEnvironmentSubComponent()
            .inject(this);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both grids use three columns filled top to bottom.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.hairColorList.setLayoutManager(gridLayoutManager);

        GridLayoutManager colorTreatedGridLayoutManager = new GridLayoutManager(context, 3);
        colorTreatedGridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.colorTreatedHairList.setLayoutManager(colorTreatedGridLayoutManager);

        binding.hairColorList.setAdapter(naturalHairColorAdapter);
        binding.colorTreatedHairList.setAdapter(colorTreatedHairAdapter);

        // An empty list leaves that adapter without data, which is the case when
        // setSelectedHairColors was never called. Both adapters receive the same selected-id list,
        // so the current pick can be marked in either grid.
        if (availableNaturalHairColors.size() > 0) {
            naturalHairColorAdapter.setData(availableNaturalHairColors, selectedHairColors);
        }

        if (availableDyeHairColors.size() > 0) {
            colorTreatedHairAdapter.setData(availableDyeHairColors, selectedHairColors);
        }
    }

    /**
     * Stores the given references without copying and does not touch a view that already exists;
     * only the next onViewCreated reads them.
     */
    public void setSelectedHairColors(
        final List<HairColor> availableNaturalHairColors,
        final List<HairColor> availableDyeHairColors,
        final List<Long> selectedHairColors) {

        this.availableNaturalHairColors = availableNaturalHairColors;
        this.availableDyeHairColors = availableDyeHairColors;
        this.selectedHairColors = selectedHairColors;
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

    /**
     * Called by an adapter to reveal the color-treated grid. The scroll waits for the next layout
     * pass, when the newly visible grid has its size, and the listener removes itself on its first
     * call so each request scrolls only once.
     */
    @Override
    public void onShowColorTreatedList() {
        binding.colorTreatedHairList.setVisibility(View.VISIBLE);
        binding.colorTreatedHairList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.colorTreatedHairList
                    .getViewTreeObserver()
                    .removeOnGlobalLayoutListener(this);
                binding.scrollView.smoothScrollTo(0, binding.scrollView.getMaxScrollAmount());
            }
        });
    }

    /**
     * A natural pick clears the color-treated grid, keeping the two groups mutually exclusive,
     * then forwards the adapter's id list and label to the host as a hair color selection.
     */
    @Override
    public void onNaturalHairColorSelected(List<Long> selectedHairColors, String label) {
        this.selectedHairColors = selectedHairColors;
        colorTreatedHairAdapter.clearSelection();
        listener.onSelection(UserAttributesCallback.AttributeTypes.HairColor, this.selectedHairColors, label);
    }

    /**
     * Mirror of the natural case: a color-treated pick clears the natural grid before the host is
     * told.
     */
    @Override
    public void onColorTreatedHairSelected(List<Long> selectedHairColors, String label) {
        this.selectedHairColors = selectedHairColors;
        naturalHairColorAdapter.clearSelection();
        listener.onSelection(UserAttributesCallback.AttributeTypes.HairColor, this.selectedHairColors, label);
    }
}
