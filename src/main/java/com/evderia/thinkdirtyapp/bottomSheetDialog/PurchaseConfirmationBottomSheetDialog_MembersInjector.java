/*
 * Supplies a PurchaseConfirmationBottomSheetDialog with its TdPrefs. injectMembers pulls a value
 * from the provider on each call and hands it to injectTdPrefs, which writes the dialog's tdPrefs
 * field directly.
 */
package com.evderia.thinkdirtyapp.bottomSheetDialog;

import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseConfirmationBottomSheetDialog_MembersInjector implements MembersInjector<PurchaseConfirmationBottomSheetDialog> {
    private final Provider<TdPrefs> tdPrefsProvider;

    public PurchaseConfirmationBottomSheetDialog_MembersInjector(Provider<TdPrefs> tdPrefsProvider) {
        this.tdPrefsProvider = tdPrefsProvider;
    }

    public static MembersInjector<PurchaseConfirmationBottomSheetDialog> create(Provider<TdPrefs> tdPrefs) {
        return new PurchaseConfirmationBottomSheetDialog_MembersInjector(tdPrefs);
    }

    @Override
    public void injectMembers(PurchaseConfirmationBottomSheetDialog instance) {
        injectTdPrefs(instance, tdPrefsProvider.get());
    }

    /**
     * Assigns the field without any check, so a null tdPrefs is stored as is. The field must be
     * reachable from this package.
     */
    public static void injectTdPrefs(PurchaseConfirmationBottomSheetDialog instance, TdPrefs tdPrefs) {
        instance.tdPrefs = tdPrefs;
    }
}
