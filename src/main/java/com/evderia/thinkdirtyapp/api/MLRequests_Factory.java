package com.evderia.thinkdirtyapp.api;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds an MLRequests from the recommender API service, resolving the provider on every get()
 * call.
 */
public final class MLRequests_Factory implements Factory<MLRequests> {
  private final Provider<MLApi> mlApiProvider;

  public MLRequests_Factory(Provider<MLApi> mlApiProvider) {
    this.mlApiProvider = mlApiProvider;
  }

  @Override
  public MLRequests get() {
    // A new MLRequests is built on every call. Sharing depends on the component's scope.
    return new MLRequests(mlApiProvider.get());
  }

  /**
   * Same as the constructor. The component calls this to wire the factory.
   */
  public static MLRequests_Factory create(Provider<MLApi> mlApiProvider) {
    return new MLRequests_Factory(mlApiProvider);
  }
}
