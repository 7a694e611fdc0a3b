/*
 * Shows the edit-profile menu: a list of sections built from the stored user's attributes and the
 * user preferences, where choosing a section is passed on to the host activity. onCreateView sets
 * the toolbar title, creates the adapter with a selection callback, sets up the RecyclerView, then
 * loads the user from dbUsers and gives the converted attributes to the adapter on each emission.
 * The host must implement FragmentEditProfileListener and be ActivityEditProfile.
 */
package com.evderia.thinkdirtyapp;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evderia.thinkdirtyapp.adapter.EditProfileAdapter;
import com.evderia.thinkdirtyapp.databinding.FragmentEditProfileBinding;
import com.evderia.thinkdirtyapp.model.db.user.DBUsers;
import com.evderia.thinkdirtyapp.model.rest.users.UserResponse;
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver;
import com.evderia.thinkdirtyapp.util.RecyclerViewUtils;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class FragmentEditProfile extends Fragment {

    public static final String TAG = "FragmentEditProfile";
    public interface FragmentEditProfileListener {
        void onEditPersonalInfoSelected();
        void onEditUserAttributesSelected(EditProfileAdapter.SectionTag stateOfEdit);
    }

    private Context context;
    private FragmentEditProfileBinding binding;
    private FragmentEditProfileListener listener;
    private EditProfileAdapter editProfileAdapter;

    private final CompositeDisposable subs = new CompositeDisposable();

    @Inject
    DBUsers dbUsers;

    @Inject
    UserPrefs userPrefs;

    public FragmentEditProfile() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The cast is unconditional, so a host that does not implement the listener throws
        // ClassCastException here.
        listener = (FragmentEditProfileListener) context;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the context saved in onAttach and fills dbUsers and userPrefs.
        ApplicationEvdeRia.getApp(context).getEnvironmentSubComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentEditProfileBinding.inflate(inflater, container, false);
        ((ActivityEditProfile)context).binding.toolbarTitle.setText(getString(R.string.activityEditProfile));

        // PersonalInformation opens the personal-info editor, and the four attribute sections pass
        // their own tag so the host knows which one to edit; any other tag does nothing.
        editProfileAdapter = new EditProfileAdapter(userPrefs, editTag -> {
            switch (editTag) {
                case PersonalInformation:
                    listener.onEditPersonalInfoSelected();
                    break;
                case LifeStyle:
                case Skin:
                case Hair:
                case Eyes:
                    listener.onEditUserAttributesSelected(editTag);
                    break;
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        binding.editProfileList.setAdapter(editProfileAdapter);
        // The divider is built with the same layout manager that is then set on the list.
        binding.editProfileList.addItemDecoration(RecyclerViewUtils.createDividerItemDecoration(context, layoutManager, R.color.logo_bg));
        binding.editProfileList.setLayoutManager(layoutManager);

        // Each emitted user rebuilds the adapter's data from its attributes.
        dbUsers.getUserFromDB().subscribe(new SimpleObserver<UserResponse>() {
            @Override public void onSubscribe(Disposable d) {
                subs.add(d);
            }
            @Override public void onNext(UserResponse userResponse) {
                super.onNext(userResponse);
                editProfileAdapter.setData(EditProfileAdapter.dataToList.call(context
                        , userResponse.getUserAttributes()));
            }
        });

        return binding.getRoot();
    }

    @Override public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * The binding is released with the view, while the user subscription lasts until onDestroy.
     */
    @Override public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }

    /**
     * Disposes the user subscription.
     */
    @Override public void onDestroy() {
        subs.clear();
        super.onDestroy();
    }
}
