/*
 * Builds AppRatingManager objects from a SharedPreferences and an
 * AccessTokenSecretsRepositoryType, both held as Providers. get routes through provideInstance,
 * which resolves the two providers and passes their values to the constructor in that order. Each
 * call creates a new manager.
 */
package com.fenbelix.edf.rating;

import android.content.SharedPreferences;

import com.fenbelix.edf.data.remote.access.AccessTokenSecretsRepositoryType;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthTokenStoreFactory implements Factory<AppRatingManager> {

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Yields the token-secrets object passed as the manager's second constructor argument.
   */
  private final Provider<AccessTokenSecretsRepositoryType> tokenSecretsProvider;

  public AuthTokenStoreFactory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AccessTokenSecretsRepositoryType> tokenSecretsProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.tokenSecretsProvider = tokenSecretsProvider;
  }

  public static AuthTokenStoreFactory create(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AccessTokenSecretsRepositoryType> tokenSecretsProvider) {
    return new AuthTokenStoreFactory(sharedPreferencesProvider, tokenSecretsProvider);
  }

  public static AppRatingManager provideInstance(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AccessTokenSecretsRepositoryType> tokenSecretsProvider) {
    // SharedPreferences is resolved before the token secrets; if the first provider throws, the
    // second is never called.
    return new AppRatingManager(sharedPreferencesProvider.get(), tokenSecretsProvider.get());
  }

  @Override
  public AppRatingManager get() {
    return provideInstance(sharedPreferencesProvider, tokenSecretsProvider);
  }
}
