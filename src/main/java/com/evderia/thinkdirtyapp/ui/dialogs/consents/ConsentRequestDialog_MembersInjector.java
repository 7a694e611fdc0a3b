/*
 * A Dagger members injector that sets the tdPrefs field of a ConsentRequestDialog. Each
 * injectMembers call asks the provider once and passes the value to injectTdPrefs. injectTdPrefs
 * assigns the field directly and can also be used alone.
 */
package com.evderia.thinkdirtyapp.ui.dialogs.consents;

import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConsentRequestDialog_MembersInjector implements MembersInjector<ConsentRequestDialog> {
  private final Provider<TdPrefs> tdPrefsProvider;

  public ConsentRequestDialog_MembersInjector(Provider<TdPrefs> tdPrefsProvider) {
    this.tdPrefsProvider = tdPrefsProvider;
  }

  public static MembersInjector<ConsentRequestDialog> create(Provider<TdPrefs> tdPrefsProvider) {
    return new ConsentRequestDialog_MembersInjector(tdPrefsProvider);
  }

  @Override
  public void injectMembers(ConsentRequestDialog instance) {
    injectTdPrefs(instance, tdPrefsProvider.get());
  }

  public static void injectTdPrefs(ConsentRequestDialog instance, TdPrefs tdPrefs) {
    instance.tdPrefs = tdPrefs;
  }
}
