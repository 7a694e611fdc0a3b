package com.evderia.thinkdirtyapp.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MLRequests_Factory implements Factory<MLRequests> {
  private final Provider<MLApi> mlApiProvider;

  public MLRequests_Factory(Provider<MLApi> mlApiProvider) {
    this.mlApiProvider = mlApiProvider;
  }

  @Override
  public MLRequests get() {
    return newMLRequests(mlApiProvider.get());
  }

  public static MLRequests_Factory create(Provider<MLApi> mlApiProvider) {
    return new MLRequests_Factory(mlApiProvider);
  }

  public static MLRequests newMLRequests(MLApi mlApi) {
    return new MLRequests(mlApi);
  }
}
