package com.fenbelix.edf.util2;

import com.fenbelix.edf.data.remote.access.AccessTokenSecretsRepositoryType;

import h.b.c;
import j.a.a;

/**
 * Holds the provider, not a repository, so the repository is looked up again each time a
 * BackOfBillUrlProvider is built.
 */
public final class AccessTokenRepositoryFactory implements c<BackOfBillUrlProvider> {
  private final a<AccessTokenSecretsRepositoryType> repositoryProvider;

  public AccessTokenRepositoryFactory(a<AccessTokenSecretsRepositoryType> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static AccessTokenRepositoryFactory create(
      a<AccessTokenSecretsRepositoryType> repositoryProvider) {
    return new AccessTokenRepositoryFactory(repositoryProvider);
  }

  /**
   * Calls the provider once per invocation; whatever it returns, including null, goes straight
   * into the constructor unchecked.
   */
  public static BackOfBillUrlProvider newInstance(a<AccessTokenSecretsRepositoryType> repositoryProvider) {
    return new BackOfBillUrlProvider(repositoryProvider.get());
  }

  @Override
  public BackOfBillUrlProvider get() {
    return newInstance(repositoryProvider);
  }
}
