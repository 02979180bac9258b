/*
 * Provides a plain String taken from the access-token secrets repository by passing the repository
 * to AppModule.getSmsChatNumber. The repository is fetched from its provider only when get or
 * provideInstance runs, and proxyProvide requires a non-null result.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.data.remote.access.AccessTokenSecretsRepositoryType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccessTokenSecretsKeyFactory implements Factory<String> {
  private final Provider<AccessTokenSecretsRepositoryType> repositoryProvider;

  public AccessTokenSecretsKeyFactory(
      Provider<AccessTokenSecretsRepositoryType> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public String get() {
    return proxyProvide(repositoryProvider.get());
  }

  public static AccessTokenSecretsKeyFactory create(
      Provider<AccessTokenSecretsRepositoryType> repositoryProvider) {
    return new AccessTokenSecretsKeyFactory(repositoryProvider);
  }

  public static String provideInstance(
      Provider<AccessTokenSecretsRepositoryType> repositoryProvider) {
    return proxyProvide(repositoryProvider.get());
  }

  public static String proxyProvide(AccessTokenSecretsRepositoryType repository) {
    // The String is whatever AppModule.getSmsChatNumber returns for this repository; a null return
    // throws NullPointerException with the message shown.
    return Preconditions.checkNotNull(AppModule.getSmsChatNumber(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
