/*
 * Creates ViewModels for Android's ViewModelProvider by looking up the requested class in a map of
 * Dagger providers and asking that provider for an instance.
 */
package com.evderia.thinkdirtyapp.di.viewmodels;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.evderia.thinkdirtyapp.di.EnvironmentScope;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

@EnvironmentScope
public class TdViewModelFactory implements ViewModelProvider.Factory {

    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders;

    @Inject
    public TdViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders) {
        this.viewModelProviders = viewModelProviders;
    }

    /**
     * A class without a map entry makes get return null, and the chained call then throws a
     * NullPointerException. Only the exact class key matches, so a subclass or supertype of a
     * bound class finds nothing.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        //noinspection unchecked
        return (T) viewModelProviders.get(modelClass).get();
    }
}
