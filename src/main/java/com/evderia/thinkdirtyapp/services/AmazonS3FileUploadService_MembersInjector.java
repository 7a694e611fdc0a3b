/*
 * Fills the single lateinit S3 client field of the upload service. onHandleIntent reads that field
 * when it calls putObject, so it must be set before the first intent is handled; reading an unset
 * lateinit property throws.
 */
package com.evderia.thinkdirtyapp.services;

import com.amazonaws.services.s3.AmazonS3Client;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for AmazonS3FileUploadService; the system creates the service, so its
 * S3 client is set on the field after creation.
 */
public final class AmazonS3FileUploadService_MembersInjector implements MembersInjector<AmazonS3FileUploadService> {
  private final Provider<AmazonS3Client> amazonS3ClientProvider;

  public AmazonS3FileUploadService_MembersInjector(Provider<AmazonS3Client> amazonS3ClientProvider) {
    this.amazonS3ClientProvider = amazonS3ClientProvider;
  }

  public static MembersInjector<AmazonS3FileUploadService> create(
      Provider<AmazonS3Client> amazonS3ClientProvider) {
    return new AmazonS3FileUploadService_MembersInjector(amazonS3ClientProvider);
  }

  @Override
  public void injectMembers(AmazonS3FileUploadService instance) {
    // The provider is asked on every injectMembers call, so injecting the same service twice
    // replaces its client.
    injectAmazonS3Client(instance, amazonS3ClientProvider.get());
  }

  public static void injectAmazonS3Client(AmazonS3FileUploadService instance,
      AmazonS3Client amazonS3Client) {
    // A plain field write from Java, which works because a Kotlin lateinit property exposes its
    // backing field with the setter's visibility.
    instance.amazonS3Client = amazonS3Client;
  }
}
