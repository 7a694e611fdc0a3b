/*
 * Supplies the AmazonS3Client binding: get pulls a Context from contextProvider and passes it to
 * AmazonModule.provideAmazonS3Client. A null result is turned into a NullPointerException with a
 * fixed message. create builds the factory, and the static proxy method makes the same checked
 * call with a module and context already in hand.
 */
package com.evderia.thinkdirtyapp.di;

import android.content.Context;

import com.amazonaws.services.s3.AmazonS3Client;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AmazonModule_ProvideAmazonS3ClientFactory implements Factory<AmazonS3Client> {
  private final AmazonModule module;

  private final Provider<Context> contextProvider;

  public AmazonModule_ProvideAmazonS3ClientFactory(AmazonModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AmazonS3Client get() {
    // Every call to get runs the module method again; this class itself keeps no instance.
    return Preconditions.checkNotNull(
        module.provideAmazonS3Client(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AmazonModule_ProvideAmazonS3ClientFactory create(AmazonModule module,
      Provider<Context> contextProvider) {
    return new AmazonModule_ProvideAmazonS3ClientFactory(module, contextProvider);
  }

  public static AmazonS3Client proxyProvideAmazonS3Client(AmazonModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideAmazonS3Client(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
