/*
 * Binds TdViewModelFactory as the ViewModelProvider.Factory and adds WelcomeViewModel to the
 * class-keyed ViewModel map that this factory reads.
 */
package com.evderia.thinkdirtyapp.di.viewmodels;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.evderia.thinkdirtyapp.ui.welcome.WelcomeViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

@Module
public abstract class ViewModelModule {

    @Binds
    abstract ViewModelProvider.Factory bindViewModelFactory(TdViewModelFactory simpleViewModelFactory);

    /**
     * Each ViewModel the factory should create needs one such method; without it, create fails for
     * that class.
     */
    @Binds
    @IntoMap
    @TdViewModelKey(WelcomeViewModel.class)
    abstract ViewModel bindWelcomeViewModel(WelcomeViewModel welcomeViewModel);
}
