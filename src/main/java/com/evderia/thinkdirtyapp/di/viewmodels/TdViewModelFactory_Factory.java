/*
 * Supplies TdViewModelFactory instances to Dagger. Each get call resolves the ViewModel provider
 * map from its own provider and hands it to a new factory.
 */
package com.evderia.thinkdirtyapp.di.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class TdViewModelFactory_Factory implements Factory<TdViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProvidersProvider;

  public TdViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProvidersProvider) {
    this.viewModelProvidersProvider = viewModelProvidersProvider;
  }

  @Override
  public TdViewModelFactory get() {
    // get builds a new TdViewModelFactory on each call, so the @EnvironmentScope on that class
    // only holds if the caller caches the result.
    return new TdViewModelFactory(viewModelProvidersProvider.get());
  }

  public static TdViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProvidersProvider) {
    return new TdViewModelFactory_Factory(viewModelProvidersProvider);
  }
}
