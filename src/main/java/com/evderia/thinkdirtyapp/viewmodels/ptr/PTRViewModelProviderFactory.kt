/*
 * Lets a ViewModelProvider build PTRViewModel with the given repository and preferences; create
 * returns that view model for any requested class, cast to T.
 */
package com.evderia.thinkdirtyapp.viewmodels.ptr

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.evderia.thinkdirtyapp.repositories.ptr.PTRRepository
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs

class PTRViewModelProviderFactory(private val ptrRepository: PTRRepository,
                                  private val tdPrefs: TdPrefs) : ViewModelProvider.Factory{

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return PTRViewModel(ptrRepository, tdPrefs) as T
    }
}
