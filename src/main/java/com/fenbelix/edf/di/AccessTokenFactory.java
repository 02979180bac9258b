/*
 * Supplies an injectable String by resolving the token repository from its provider on each get
 * and handing it to a static ViewModelFactories method, which turns the repository into the
 * string.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.data.remote.access.AccessTokenSecretsRepositoryType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccessTokenFactory implements Factory<String> {
  /**
   * Kept unresolved, so the repository is fetched only when get runs, and a fresh lookup happens
   * on each call.
   */
  private final Provider<AccessTokenSecretsRepositoryType> tokenRepositoryProvider;

  public AccessTokenFactory(
      Provider<AccessTokenSecretsRepositoryType> tokenRepositoryProvider) {
    this.tokenRepositoryProvider = tokenRepositoryProvider;
  }

  @Override
  public String get() {
    return provideFromProvider(tokenRepositoryProvider);
  }

  public static AccessTokenFactory create(
      Provider<AccessTokenSecretsRepositoryType> tokenRepositoryProvider) {
    return new AccessTokenFactory(tokenRepositoryProvider);
  }

  public static String provideFromProvider(
      Provider<AccessTokenSecretsRepositoryType> tokenRepositoryProvider) {
    return provideNonNull(tokenRepositoryProvider.get());
  }

  public static String provideNonNull(AccessTokenSecretsRepositoryType tokenRepository) {
    // If the lookup yields null, the caller gets a NullPointerException carrying the message below
    // instead of a null string.
    return Preconditions.checkNotNull(
        ViewModelFactories.getWhatsAppChatNumber(tokenRepository), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
