package com.evderia.thinkdirtyapp.ui.editprofile;

import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for EditProfileActivity; activities are created by the framework, so
 * their dependencies are assigned to fields after creation instead.
 */
public final class EditProfileActivity_MembersInjector implements MembersInjector<EditProfileActivity> {
    private final Provider<ProfilePhotoHelper> profilePhotoHelperProvider;

    private final Provider<UserPrefs> userPrefsProvider;

    private final Provider<TDRequests> requestsProvider;

    public EditProfileActivity_MembersInjector(
            Provider<ProfilePhotoHelper> profilePhotoHelperProvider,
            Provider<UserPrefs> userPrefsProvider,
            Provider<TDRequests> requestsProvider) {
        this.profilePhotoHelperProvider = profilePhotoHelperProvider;
        this.userPrefsProvider = userPrefsProvider;
        this.requestsProvider = requestsProvider;
    }

    /**
     * Argument order matches the constructor and the field order used by injectMembers.
     */
    public static MembersInjector<EditProfileActivity> create(
            Provider<ProfilePhotoHelper> profilePhotoHelperProvider,
            Provider<UserPrefs> userPrefsProvider,
            Provider<TDRequests> requestsProvider) {
        return new EditProfileActivity_MembersInjector(profilePhotoHelperProvider, userPrefsProvider, requestsProvider);
    }

    @Override
    public void injectMembers(EditProfileActivity instance) {
        // Each provider is asked once per injection, in field order; if one throws, later fields
        // stay unset.
        injectProfilePhotoHelper(instance, profilePhotoHelperProvider.get());
        injectUserPrefs(instance, userPrefsProvider.get());
        injectRequests(instance, requestsProvider.get());
    }

    /**
     * Public static setters allow assigning a single dependency, for example a test double,
     * without the other two.
     */
    public static void injectProfilePhotoHelper(EditProfileActivity instance,
                                                ProfilePhotoHelper profilePhotoHelper) {
        instance.profilePhotoHelper = profilePhotoHelper;
    }

    public static void injectUserPrefs(EditProfileActivity instance, UserPrefs userPrefs) {
        instance.userPrefs = userPrefs;
    }

    public static void injectRequests(EditProfileActivity instance, TDRequests requests) {
        instance.requests = requests;
    }
}
