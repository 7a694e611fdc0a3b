/*
 * Builds MlRecommenderRepository from a single MLRequests value, which get() obtains from its
 * provider on every call; create() wraps a provider into the factory, and
 * newMlRecommenderRepository constructs the repository directly from a value already at hand.
 */
package com.evderia.thinkdirtyapp.repositories.recommender;

import com.evderia.thinkdirtyapp.api.MLRequests;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MlRecommenderRepository_Factory implements Factory<MlRecommenderRepository> {
  private final Provider<MLRequests> mlRequestsProvider;

  public MlRecommenderRepository_Factory(Provider<MLRequests> mlRequestsProvider) {
    this.mlRequestsProvider = mlRequestsProvider;
  }

  @Override
  public MlRecommenderRepository get() {
    return newMlRecommenderRepository(mlRequestsProvider.get());
  }

  public static MlRecommenderRepository_Factory create(Provider<MLRequests> mlRequestsProvider) {
    return new MlRecommenderRepository_Factory(mlRequestsProvider);
  }

  public static MlRecommenderRepository newMlRecommenderRepository(MLRequests mlRequests) {
    return new MlRecommenderRepository(mlRequests);
  }
}
