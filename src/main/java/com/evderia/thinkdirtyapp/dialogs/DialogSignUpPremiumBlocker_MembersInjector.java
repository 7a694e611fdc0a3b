/*
 * Fills the four injected fields of a DialogSignUpPremiumBlocker from providers. The constructor
 * or the create factory keeps one provider for each of requests, dbUsers, userPrefs and tdPrefs.
 * injectMembers asks each provider for a value in that order and passes it to a static setter that
 * assigns the field directly. The dialog reads userPrefs and tdPrefs in onViewCreated, so
 * injection must finish before then.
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
public final class DialogSignUpPremiumBlocker_MembersInjector implements MembersInjector<DialogSignUpPremiumBlocker> {
  private final Provider<TDRequests> requestsProvider;

  private final Provider<DBUsers> dbUsersProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<TdPrefs> tdPrefsProvider;

  public DialogSignUpPremiumBlocker_MembersInjector(Provider<TDRequests> requestsProvider,
      Provider<DBUsers> dbUsersProvider, Provider<UserPrefs> userPrefsProvider,
      Provider<TdPrefs> tdPrefsProvider) {
    this.requestsProvider = requestsProvider;
    this.dbUsersProvider = dbUsersProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.tdPrefsProvider = tdPrefsProvider;
  }

  public static MembersInjector<DialogSignUpPremiumBlocker> create(
      Provider<TDRequests> requestsProvider, Provider<DBUsers> dbUsersProvider,
      Provider<UserPrefs> userPrefsProvider, Provider<TdPrefs> tdPrefsProvider) {
    return new DialogSignUpPremiumBlocker_MembersInjector(requestsProvider, dbUsersProvider, userPrefsProvider, tdPrefsProvider);
  }

  @Override
  public void injectMembers(DialogSignUpPremiumBlocker instance) {
    // get is called here on every injection, so the values depend on each provider's own scoping
    // rather than on this class.
    injectRequests(instance, requestsProvider.get());
    injectDbUsers(instance, dbUsersProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
    injectTdPrefs(instance, tdPrefsProvider.get());
  }

  public static void injectRequests(DialogSignUpPremiumBlocker instance, TDRequests requests) {
    // A direct assignment, so the dialog's field must stay non-private and in this package.
    instance.requests = requests;
  }

  public static void injectDbUsers(DialogSignUpPremiumBlocker instance, DBUsers dbUsers) {
    instance.dbUsers = dbUsers;
  }

  public static void injectUserPrefs(DialogSignUpPremiumBlocker instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectTdPrefs(DialogSignUpPremiumBlocker instance, TdPrefs tdPrefs) {
    instance.tdPrefs = tdPrefs;
  }
}
