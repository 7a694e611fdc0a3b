/*
 * Gives a RegistrationActivity its six dependencies by Dagger members injection: user table
 * access, a request client, user preferences, the SQLBrite database, a profile photo helper and a
 * mailing list repository. The providers are stored at construction. injectMembers then takes one
 * value from each provider and passes it to a matching static setter that assigns the activity's
 * field directly. No provider is asked for a value before injectMembers runs.
 */
package com.evderia.thinkdirtyapp.ui.registration;

import com.squareup.sqlbrite3.BriteDatabase;
import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.model.db.DBUsers;
import com.evderia.thinkdirtyapp.repositories.User.MailchimpListRepository;
import com.evderia.thinkdirtyapp.ui.editprofile.ProfilePhotoHelper;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationActivity_MembersInjector implements MembersInjector<RegistrationActivity> {
    /**
     * The injector keeps each provider rather than its value, so every injectMembers call gets
     * whatever the provider returns at that moment.
     */
    private final Provider<DBUsers> dbUsersProvider;

    private final Provider<TDRequests> requestsProvider;

    private final Provider<UserPrefs> userPrefsProvider;

    private final Provider<BriteDatabase> dbProvider;

    private final Provider<ProfilePhotoHelper> profilePhotoHelperProvider;

    private final Provider<MailchimpListRepository> mailChimpRepositoryProvider;

    public RegistrationActivity_MembersInjector(Provider<DBUsers> dbUsersProvider,
                                                Provider<TDRequests> requestsProvider,
                                                Provider<UserPrefs> userPrefsProvider,
                                                Provider<BriteDatabase> dbProvider,
                                                Provider<ProfilePhotoHelper> profilePhotoHelperProvider,
                                                Provider<MailchimpListRepository> mailChimpRepositoryProvider) {
        this.dbUsersProvider = dbUsersProvider;
        this.requestsProvider = requestsProvider;
        this.userPrefsProvider = userPrefsProvider;
        this.dbProvider = dbProvider;
        this.profilePhotoHelperProvider = profilePhotoHelperProvider;
        this.mailChimpRepositoryProvider = mailChimpRepositoryProvider;
    }

    /**
     * Does the same as the constructor. The six arguments are positional but all have different
     * types, so a swapped pair fails to compile rather than filling the wrong field.
     */
    public static MembersInjector<RegistrationActivity> create(Provider<DBUsers> dbUsersProvider,
                                                               Provider<TDRequests> requestsProvider,
                                                               Provider<UserPrefs> userPrefsProvider,
                                                               Provider<BriteDatabase> dbProvider,
                                                               Provider<ProfilePhotoHelper> profilePhotoHelperProvider,
                                                               Provider<MailchimpListRepository> mailChimpRepositoryProvider) {
        return new RegistrationActivity_MembersInjector(dbUsersProvider, requestsProvider, userPrefsProvider, dbProvider, profilePhotoHelperProvider, mailChimpRepositoryProvider);
    }

    @Override
    public void injectMembers(RegistrationActivity instance) {
        // The order is fixed: users, requests, prefs, database, photo helper, then mailing list.
        // If a provider throws, the fields set before it keep their new values and the remaining
        // fields are left untouched.
        injectDbUsers(instance, dbUsersProvider.get());
        injectRequests(instance, requestsProvider.get());
        injectUserPrefs(instance, userPrefsProvider.get());
        injectDb(instance, dbProvider.get());
        injectProfilePhotoHelper(instance, profilePhotoHelperProvider.get());
        injectMailChimpRepository(instance, mailChimpRepositoryProvider.get());
    }

    /**
     * Each static setter writes exactly one field and can be called alone to put a specific
     * instance into an activity without building an injector.
     */
    public static void injectDbUsers(RegistrationActivity instance, DBUsers dbUsers) {
        instance.dbUsers = dbUsers;
    }

    public static void injectRequests(RegistrationActivity instance, TDRequests requests) {
        instance.requests = requests;
    }

    public static void injectUserPrefs(RegistrationActivity instance, UserPrefs userPrefs) {
        instance.userPrefs = userPrefs;
    }

    /**
     * The raw BriteDatabase is injected separately from DBUsers, so the activity holds both.
     */
    public static void injectDb(RegistrationActivity instance, BriteDatabase db) {
        instance.db = db;
    }

    public static void injectProfilePhotoHelper(RegistrationActivity instance,
                                                ProfilePhotoHelper profilePhotoHelper) {
        instance.profilePhotoHelper = profilePhotoHelper;
    }

    public static void injectMailChimpRepository(RegistrationActivity instance,
                                                 MailchimpListRepository mailChimpRepository) {
        // Overwrites any existing value without checking it, so calling this again replaces the
        // earlier repository.
        instance.mailChimpRepository = mailChimpRepository;
    }
}
