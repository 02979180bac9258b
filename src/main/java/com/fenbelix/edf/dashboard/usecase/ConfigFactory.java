/*
 * Builds a WritePermissionUseCase for Dagger by resolving the stored StoragePermissionChecker
 * provider and passing the result to the use case's constructor.
 */
package com.fenbelix.edf.dashboard.usecase;

import com.fenbelix.edf.permissions.StoragePermissionChecker;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConfigFactory implements Factory<WritePermissionUseCase> {
  private final Provider<StoragePermissionChecker> provider;

  public ConfigFactory(Provider<StoragePermissionChecker> provider) {
    this.provider = provider;
  }

  public static ConfigFactory create(Provider<StoragePermissionChecker> provider) {
    return new ConfigFactory(provider);
  }

  public static WritePermissionUseCase newInstance(Provider<StoragePermissionChecker> provider) {
    // Each call constructs a new use case from whatever checker provider.get() returns at that
    // moment.
    return new WritePermissionUseCase(provider.get());
  }

  @Override
  public WritePermissionUseCase get() {
    return newInstance(provider);
  }
}
