/*
 * Fills the four injected fields of a DialogSignUpBlocker from providers. The constructor, or the
 * static create factory, stores one provider for each dependency. injectMembers then calls get on
 * each provider in a fixed order: requests, dbUsers, userPrefs, tdPrefs. It passes each value to a
 * matching static setter, which writes the field directly. Those setters can also be called on
 * their own to set a single field.
 */
package com.evderia.thinkdirtyapp.dialogs;

import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.model.db.DBUsers;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DialogSignUpBlocker_MembersInjector implements MembersInjector<DialogSignUpBlocker> {
  private final Provider<TDRequests> requestsProvider;

  private final Provider<DBUsers> dbUsersProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<TdPrefs> tdPrefsProvider;

  public DialogSignUpBlocker_MembersInjector(Provider<TDRequests> requestsProvider,
      Provider<DBUsers> dbUsersProvider, Provider<UserPrefs> userPrefsProvider,
      Provider<TdPrefs> tdPrefsProvider) {
    this.requestsProvider = requestsProvider;
    this.dbUsersProvider = dbUsersProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.tdPrefsProvider = tdPrefsProvider;
  }

  public static MembersInjector<DialogSignUpBlocker> create(Provider<TDRequests> requestsProvider,
      Provider<DBUsers> dbUsersProvider, Provider<UserPrefs> userPrefsProvider,
      Provider<TdPrefs> tdPrefsProvider) {
    return new DialogSignUpBlocker_MembersInjector(requestsProvider, dbUsersProvider, userPrefsProvider, tdPrefsProvider);
  }

  @Override
  public void injectMembers(DialogSignUpBlocker instance) {
    // Each provider is asked for its value at injection time, so a provider that hands out new
    // objects gives every injected dialog its own instance.
    injectRequests(instance, requestsProvider.get());
    injectDbUsers(instance, dbUsersProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
    injectTdPrefs(instance, tdPrefsProvider.get());
  }

  public static void injectRequests(DialogSignUpBlocker instance, TDRequests requests) {
    // The field is assigned directly, so it must stay non-private and visible from this package
    // for this line to compile.
    instance.requests = requests;
  }

  public static void injectDbUsers(DialogSignUpBlocker instance, DBUsers dbUsers) {
    instance.dbUsers = dbUsers;
  }

  public static void injectUserPrefs(DialogSignUpBlocker instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectTdPrefs(DialogSignUpBlocker instance, TdPrefs tdPrefs) {
    instance.tdPrefs = tdPrefs;
  }
}
