/*
 * Builds a FileManager from a Context: get asks the stored provider for a Context on each call and
 * passes it to newFileManager, so every get returns a new FileManager.
 */
package com.evderia.thinkdirtyapp.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileManager_Factory implements Factory<FileManager> {
  private final Provider<Context> contextProvider;

  public FileManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FileManager get() {
    return newFileManager(contextProvider.get());
  }

  public static FileManager_Factory create(Provider<Context> contextProvider) {
    return new FileManager_Factory(contextProvider);
  }

  public static FileManager newFileManager(Context context) {
    return new FileManager(context);
  }
}
