/*
 * Builds a BackOfBillUrlProvider from an AccessTokenSecretsRepositoryType taken from the stored
 * Provider.
 */
package com.fenbelix.edf.util2;

import com.fenbelix.edf.data.remote.access.AccessTokenSecretsRepositoryType;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AccessTokenRepositoryFactory implements Factory<BackOfBillUrlProvider> {
  private final Provider<AccessTokenSecretsRepositoryType> repositoryProvider;

  public AccessTokenRepositoryFactory(Provider<AccessTokenSecretsRepositoryType> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static AccessTokenRepositoryFactory create(
      Provider<AccessTokenSecretsRepositoryType> repositoryProvider) {
    return new AccessTokenRepositoryFactory(repositoryProvider);
  }

  public static BackOfBillUrlProvider newInstance(Provider<AccessTokenSecretsRepositoryType> repositoryProvider) {
    // The repository is fetched from the provider here rather than when the factory is created, so
    // each new BackOfBillUrlProvider gets what the provider returns at call time.
    return new BackOfBillUrlProvider(repositoryProvider.get());
  }

  @Override
  public BackOfBillUrlProvider get() {
    return newInstance(repositoryProvider);
  }
}
