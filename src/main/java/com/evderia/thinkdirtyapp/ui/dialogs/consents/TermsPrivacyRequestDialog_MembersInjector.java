/*
 * A Dagger members injector for TermsPrivacyRequestDialog that fills its single tdPrefs field.
 * injectMembers resolves the provider on every call, and the static injectTdPrefs writes the value
 * straight into the field, so it can set that field without a provider.
 */
package com.evderia.thinkdirtyapp.ui.dialogs.consents;

import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TermsPrivacyRequestDialog_MembersInjector implements MembersInjector<TermsPrivacyRequestDialog> {
  private final Provider<TdPrefs> tdPrefsProvider;

  public TermsPrivacyRequestDialog_MembersInjector(Provider<TdPrefs> tdPrefsProvider) {
    this.tdPrefsProvider = tdPrefsProvider;
  }

  public static MembersInjector<TermsPrivacyRequestDialog> create(Provider<TdPrefs> tdPrefsProvider) {
    return new TermsPrivacyRequestDialog_MembersInjector(tdPrefsProvider);
  }

  @Override
  public void injectMembers(TermsPrivacyRequestDialog instance) {
    injectTdPrefs(instance, tdPrefsProvider.get());
  }

  public static void injectTdPrefs(TermsPrivacyRequestDialog instance, TdPrefs tdPrefs) {
    instance.tdPrefs = tdPrefs;
  }
}
