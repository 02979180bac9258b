/*
 * Builds StoragePermissionChecker objects around an Android Context from an injected Provider. The
 * provider is asked for the Context only when get runs, so each call produces a separate checker.
 */
package com.fenbelix.edf.permissions;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextStoreFactory implements Factory<StoragePermissionChecker> {

  private final Provider<Context> contextProvider;

  public ContextStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextStoreFactory create(Provider<Context> contextProvider) {
    return new ContextStoreFactory(contextProvider);
  }

  public static StoragePermissionChecker provideInstance(Provider<Context> contextProvider) {
    // Any Context the provider returns is passed through unchanged.
    return new StoragePermissionChecker(contextProvider.get());
  }

  @Override
  public StoragePermissionChecker get() {
    return provideInstance(contextProvider);
  }
}
