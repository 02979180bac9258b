/*
 * Supplies the AppCredentialsProvider by reusing the access-token secrets repository object rather
 * than a separate instance. The repository is resolved from its provider in get or
 * provideInstance, passed to the module's provideAppCredentialsProvider, checked for null and then
 * returned cast to AppCredentialsProvider.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.data.remote.access.AccessTokenSecretsRepositoryType;
import com.fenbelix.edf.data.remote.access.AppCredentialsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppCredentialsProviderFactory implements Factory<AppCredentialsProvider> {
  private final RetrofitModule module;

  private final Provider<AccessTokenSecretsRepositoryType> accessTokenRepositoryProvider;

  public AppCredentialsProviderFactory(RetrofitModule module,
      Provider<AccessTokenSecretsRepositoryType> accessTokenRepositoryProvider) {
    this.module = module;
    this.accessTokenRepositoryProvider = accessTokenRepositoryProvider;
  }

  @Override
  public AppCredentialsProvider get() {
    return proxyProvide(module, accessTokenRepositoryProvider.get());
  }

  public static AppCredentialsProviderFactory create(RetrofitModule module,
      Provider<AccessTokenSecretsRepositoryType> accessTokenRepositoryProvider) {
    return new AppCredentialsProviderFactory(module, accessTokenRepositoryProvider);
  }

  public static AppCredentialsProvider provideInstance(RetrofitModule module,
      Provider<AccessTokenSecretsRepositoryType> accessTokenRepositoryProvider) {
    return proxyProvide(module, accessTokenRepositoryProvider.get());
  }

  /**
   * The cast succeeds only when the repository's runtime class implements AppCredentialsProvider;
   * otherwise it throws ClassCastException.
   */
  public static AppCredentialsProvider proxyProvide(RetrofitModule instance,
      AccessTokenSecretsRepositoryType accessTokenRepository) {
    instance.provideAppCredentialsProvider(accessTokenRepository);
    // The null check is made on the repository argument, so a null repository throws
    // NullPointerException here, before the cast is reached.
    Preconditions.checkNotNull(accessTokenRepository, "Cannot return null from a non-@Nullable @Provides method");
    // The repository itself serves as the credentials provider.
    return (AppCredentialsProvider) accessTokenRepository;
  }
}
