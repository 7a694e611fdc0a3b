/*
 * Fills the four dependency fields of SettingsNotificationsActivity from four providers. The
 * constructor or create stores the providers. injectMembers then asks each provider for one value
 * with get() and passes it to a matching static method, which writes the activity's field
 * directly. Each static method can also be called on its own to set a single field. Because they
 * assign directly, those fields must be reachable from this package and cannot be private.
 */
package com.evderia.thinkdirtyapp.ui.settings;

import com.evderia.thinkdirtyapp.model.db.user.DBUsers;
import com.evderia.thinkdirtyapp.repositories.notifications.NotificationCategoriesRepository;
import com.evderia.thinkdirtyapp.repositories.user.UserRepository;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for SettingsNotificationsActivity; the activity is created by the
 * framework, so its dependencies are assigned to fields after creation.
 */
public final class SettingsNotificationsActivity_MembersInjector
        implements MembersInjector<SettingsNotificationsActivity> {
    private final Provider<NotificationCategoriesRepository> notificationCategoriesRepositoryProvider;

    private final Provider<DBUsers> dbUsersProvider;

    private final Provider<UserPrefs> userPrefsProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    public SettingsNotificationsActivity_MembersInjector(
            Provider<NotificationCategoriesRepository> notificationCategoriesRepositoryProvider,
            Provider<DBUsers> dbUsersProvider,
            Provider<UserPrefs> userPrefsProvider,
            Provider<UserRepository> userRepositoryProvider) {
        this.notificationCategoriesRepositoryProvider = notificationCategoriesRepositoryProvider;
        this.dbUsersProvider = dbUsersProvider;
        this.userPrefsProvider = userPrefsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    /**
     * Static factory that only forwards to the constructor. The arguments keep the same order, and
     * each has a distinct type, so a mix-up fails to compile instead of filling the wrong field.
     */
    public static MembersInjector<SettingsNotificationsActivity> create(
            Provider<NotificationCategoriesRepository> notificationCategoriesRepositoryProvider,
            Provider<DBUsers> dbUsersProvider,
            Provider<UserPrefs> userPrefsProvider,
            Provider<UserRepository> userRepositoryProvider) {
        return new SettingsNotificationsActivity_MembersInjector(notificationCategoriesRepositoryProvider,
                dbUsersProvider, userPrefsProvider, userRepositoryProvider);
    }

    @Override
    public void injectMembers(SettingsNotificationsActivity instance) {
        // Each provider is asked once per call, so injecting a second activity asks every provider
        // again. Whether it then returns the same object depends on how the binding is scoped, not
        // on this class.
        injectNotificationCategoriesRepository(instance, notificationCategoriesRepositoryProvider.get());
        injectDbUsers(instance, dbUsersProvider.get());
        injectUserPrefs(instance, userPrefsProvider.get());
        injectUserRepository(instance, userRepositoryProvider.get());
    }

    /**
     * A plain assignment with no check: whatever the caller passes replaces the current value of
     * the field.
     */
    public static void injectNotificationCategoriesRepository(SettingsNotificationsActivity instance,
            NotificationCategoriesRepository notificationCategoriesRepository) {
        instance.notificationCategoriesRepository = notificationCategoriesRepository;
    }

    public static void injectDbUsers(SettingsNotificationsActivity instance, DBUsers dbUsers) {
        instance.dbUsers = dbUsers;
    }

    public static void injectUserPrefs(SettingsNotificationsActivity instance, UserPrefs userPrefs) {
        instance.userPrefs = userPrefs;
    }

    public static void injectUserRepository(SettingsNotificationsActivity instance,
                                            UserRepository userRepository) {
        instance.userRepository = userRepository;
    }
}
