/*
 * Puts a TdPrefs into SubmissionSuccessActivity after the framework has created it. injectMembers
 * takes one value from the stored provider, and the static injectTdPrefs assigns it to the
 * activity's field, which also lets other code set that field alone.
 */
package com.evderia.thinkdirtyapp.ui.submit_product;

import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubmissionSuccessActivity_MembersInjector implements MembersInjector<SubmissionSuccessActivity> {
  private final Provider<TdPrefs> tdPrefsProvider;

  public SubmissionSuccessActivity_MembersInjector(Provider<TdPrefs> tdPrefsProvider) {
    this.tdPrefsProvider = tdPrefsProvider;
  }

  public static MembersInjector<SubmissionSuccessActivity> create(Provider<TdPrefs> tdPrefsProvider) {
    return new SubmissionSuccessActivity_MembersInjector(tdPrefsProvider);
  }

  @Override
  public void injectMembers(SubmissionSuccessActivity instance) {
    injectTdPrefs(instance, tdPrefsProvider.get());
  }

  public static void injectTdPrefs(SubmissionSuccessActivity instance, TdPrefs tdPrefs) {
    instance.tdPrefs = tdPrefs;
  }
}
