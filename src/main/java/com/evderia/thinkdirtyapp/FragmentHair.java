/*
 * Hosts a three-tab pager for the user's hair attributes: color, type and concerns. Once its view
 * exists, it combines the stored attribute catalog with the stored user record. It then splits the
 * catalog's colors into natural and dyed lists, collects the ids the user already picked, and
 * tells the host the user data has loaded. Each successful combination builds fresh color, type
 * and concern child fragments, hands them those lists, and gives them to the pager adapter. The
 * host context must implement the hair listener, and the database helpers are injected while the
 * view is created, before onViewCreated uses them.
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

import com.google.android.material.tabs.TabLayoutMediator;
import com.evderia.thinkdirtyapp.adapter.userAttributes.UserAttributeTabAdapter;
import com.evderia.thinkdirtyapp.databinding.FragmentHairBinding;
import com.evderia.thinkdirtyapp.model.db.user.DBUserAttributes;
import com.evderia.thinkdirtyapp.model.db.user.DBUsers;
import com.evderia.thinkdirtyapp.model.rest.users.userAttributes.HairColor;
import com.evderia.thinkdirtyapp.model.rest.users.userAttributes.HairConcern;
import com.evderia.thinkdirtyapp.model.rest.users.userAttributes.HairType;
import com.evderia.thinkdirtyapp.model.rest.users.userAttributes.UserAttributes;
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver;
import com.evderia.thinkdirtyapp.ui.userAttributes.UserAttributesCallback;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FragmentHair extends Fragment {
    public static final String TAG = "FragmentHair";
    /**
     * Supplies the catalog of every hair color, type and concern the user can pick from; the
     * members injector sets it during onCreateView.
     */
    @Inject
    DBUserAttributes dbUserAttributes;
    /**
     * Supplies the stored user record, whose attributes hold the user's current selections.
     */
    @Inject
    DBUsers dbUsers;
    private Context context;
    private FragmentHairBinding binding;
    private final CompositeDisposable subs = new CompositeDisposable();
    private UserAttributesCallback.HairListener hairListener;
    /**
     * Holds the catalog from dbUserAttributes, not the user's own attributes; the type and concern
     * child fragments take their available options from it.
     */
    private UserAttributes userAttributes;
    /**
     * Natural and dyed catalog colors, split by isDyeColor. These lists and the three selected-id
     * lists below are handed to child fragments as references, so each new emission refills lists
     * those fragments already hold.
     */
    private final List<HairColor> availableNaturalColors = new ArrayList<>();
    private final List<HairColor> availableDyeColors = new ArrayList<>();
    private final List<Long> selectedHairColors = new ArrayList<>();
    private final List<Long> selectedHairTypes = new ArrayList<>();
    private final List<Long> selectedHairConcerns = new ArrayList<>();
    /**
     * Reused across emissions; its order must match the tab titles set in onViewCreated.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    public FragmentHair() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for the injection call in onCreateView.
        this.context = context;

        // Fails at attach time, so later calls on hairListener never meet a null listener.
        if (!(context instanceof UserAttributesCallback.HairListener)) {
            throw new RuntimeException(context.toString() + " must implement listener");
        } else {
            hairListener = (UserAttributesCallback.HairListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = FragmentHairBinding.inflate(inflater, container, false);

        // Injection runs here rather than in onAttach or onCreate, so dbUserAttributes and dbUsers
        // are set from this point on, in time for onViewCreated.
        ApplicationEvdeRia
            .getApp(context)
            .getEnvironmentSubComponent()
            .inject(this);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Built on the child fragment manager and the view's lifecycle, so the pages belong to
        // this fragment's current view.
        UserAttributeTabAdapter adapter = new UserAttributeTabAdapter(
            getChildFragmentManager(),
            getViewLifecycleOwner().getLifecycle());
        binding.hairViewpager.setAdapter(adapter);

        // Titles follow page order: 0 is color, 1 is type, 2 is concerns, matching the order the
        // child fragments are added in onNext; any other position gets no text.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(binding.tabLayout, binding.hairViewpager,
            (tab, position) -> {
                switch (position) {
                    case 0:
                        tab.setText(R.string.hair_color_tab);
                        break;
                    case 1:
                        tab.setText(R.string.hair_type_tab);
                        break;
                    case 2:
                        tab.setText(R.string.hair_concerns_tab);
                        break;
                }
            });
        tabLayoutMediator.attach();

        // combineLatest emits nothing until both database streams have produced a value, then
        // recombines on every later value from either, so this block can run many times while the
        // view lives.
        Observable.combineLatest(
            dbUserAttributes.getUserAttributesFromDB(),
            dbUsers.getUserFromDB(),
            (attributes, userResponse) -> {

                // Any missing catalog list or missing user attributes makes the combiner return
                // false and onNext builds no pages; the shared lists keep whatever the last
                // successful run left in them.
                List<HairColor> availableColors = attributes.getHairColors();
                if (availableColors == null) {
                    return false;
                }

                List<HairType> availableHairTypes = attributes.getHairTypes();
                if (availableHairTypes == null) {
                    return false;
                }

                List<HairConcern> availableHairConcerns = attributes.getHairConcerns();
                if (availableHairConcerns == null) {
                    return false;
                }

                UserAttributes data = userResponse.getUserAttributes();
                if (data == null) {
                    return false;
                }

                userAttributes = attributes;

                // Cleared on each emission so that a repeat run does not duplicate the available
                // colors or the selected ids.
                availableNaturalColors.clear();
                availableDyeColors.clear();
                selectedHairColors.clear();
                selectedHairTypes.clear();
                selectedHairConcerns.clear();

                // For example, a catalog with two natural colors and one dyed color ends up as two
                // entries in availableNaturalColors and one in availableDyeColors.
                for (HairColor color : attributes.getHairColors()) {
                    if (color.isDyeColor()) {
                        availableDyeColors.add(color);
                    } else {
                        availableNaturalColors.add(color);
                    }
                }

                UserAttributes userAttrs = userResponse.getUserAttributes();

                List<HairColor> selectedColors = userAttrs.getHairColors();
                List<HairType> selectedType = userAttrs.getHairTypes();
                List<HairConcern> selectedConcerns = userAttrs.getHairConcerns();
                // The host is told on every successful combination, not only the first, and before
                // the selected-id lists are rebuilt.
                hairListener.onUserDataLoaded(userAttrs);

                // Only the first selected hair color is used
                if (selectedColors != null && selectedColors.size() > 0) {
                    // The break stops after the first id, so at most one color is added per
                    // emission. The selected-id lists are cleared above, so each emission rebuilds
                    // them.
                    for (HairColor selectedColor : selectedColors) {
                        // With selected colors whose ids are 4 and 9, selectedHairColors becomes
                        // [4].
                        selectedHairColors.add(selectedColor.getId());
                        break;
                    }
                }

                // Unlike colors, every selected type and concern id is kept: a user with types 1
                // and 3 yields selectedHairTypes [1, 3].
                if (selectedType != null && selectedType.size() > 0) {
                    for (HairType type : selectedType) {
                        selectedHairTypes.add(type.getId());
                    }
                }

                if (selectedConcerns != null && selectedConcerns.size() > 0) {
                    for (HairConcern concern : selectedConcerns) {
                        selectedHairConcerns.add(concern.getId());
                    }
                }

                return true;
            }
        )
            .subscribe(
                new SimpleObserver<Boolean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Registering the disposable lets onDestroyView cancel the database
                        // subscription together with the view.
                        subs.add(d);
                    }

                    @Override
                    public void onNext(@NonNull Boolean complete) {
                        super.onNext(complete);

                        // A false value means the combiner stopped on missing data, so the pages
                        // already shown are left as they are.
                        if (complete) {
                            FragmentHairColor colorFragment = new FragmentHairColor();
                            FragmentHairType hairTypeFragment = new FragmentHairType();
                            FragmentHairConcern hairConcernFragment = new FragmentHairConcern();

                            // The setters only store references, and each child reads them in its
                            // own onViewCreated, so they must run before the adapter shows the
                            // fragments.
                            colorFragment.setSelectedHairColors(
                                availableNaturalColors,
                                availableDyeColors,
                                selectedHairColors);

                            hairTypeFragment.setSelectedHairTypes(userAttributes.getHairTypes(), selectedHairTypes);
                            hairConcernFragment.setSelectedHairConcerns(userAttributes.getHairConcerns(), selectedHairConcerns);

                            // Each successful emission creates three new fragment instances and
                            // hands the adapter the full new set.
                            fragments.clear();
                            fragments.add(colorFragment);
                            fragments.add(hairTypeFragment);
                            fragments.add(hairConcernFragment);

                            adapter.addFragments(fragments);
                        }
                    }
                }
            );
    }

    @Override
    public void onDestroyView() {
        // Releasing the binding drops the old view hierarchy, and clearing subs disposes the
        // database subscription so the combiner stops filling lists and adapters for a view that
        // is gone.
        binding = null;
        subs.clear();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Subscriptions are cleared with the view in onDestroyView and again here.
        subs.clear();
        super.onDestroy();
    }
}
