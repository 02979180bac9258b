/*
 * Builds UserCognitoApiService instances from a Gson, a CognitoUserPoolProvider and an AppLogger,
 * each obtained from an injected Provider. get calls provideInstance, which resolves the three
 * providers in that order and constructs a fresh service. newUserCognitoApiService takes
 * already-resolved objects instead.
 */
package com.fenbelix.edf.data.remote;

import com.google.gson.Gson;
import com.fenbelix.edf.core.AppLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserCognitoApiService_Factory implements Factory<UserCognitoApiService> {
  private final Provider<Gson> gsonProvider;

  private final Provider<CognitoUserPoolProvider> poolProvider;

  /**
   * Supplies the AppLogger passed as the constructor's third argument, named jarvis there.
   */
  private final Provider<AppLogger> jarvisProvider;

  public UserCognitoApiService_Factory(Provider<Gson> gsonProvider,
      Provider<CognitoUserPoolProvider> poolProvider, Provider<AppLogger> jarvisProvider) {
    this.gsonProvider = gsonProvider;
    this.poolProvider = poolProvider;
    this.jarvisProvider = jarvisProvider;
  }

  @Override
  public UserCognitoApiService get() {
    // Delegates to the static path, keeping one construction order for both routes.
    return provideInstance(gsonProvider, poolProvider, jarvisProvider);
  }

  public static UserCognitoApiService_Factory create(Provider<Gson> gsonProvider,
      Provider<CognitoUserPoolProvider> poolProvider, Provider<AppLogger> jarvisProvider) {
    return new UserCognitoApiService_Factory(gsonProvider, poolProvider, jarvisProvider);
  }

  /** Proxies {@link UserCognitoApiService#UserCognitoApiService(Gson, CognitoUserPoolProvider, AppLogger)}. */
  public static UserCognitoApiService newUserCognitoApiService(Gson gson,
      CognitoUserPoolProvider pool, AppLogger jarvis) {
    // No providers are involved; the caller's objects go straight to the constructor in order.
    return new UserCognitoApiService(gson, pool, jarvis);
  }

  public static UserCognitoApiService provideInstance(Provider<Gson> gsonProvider,
      Provider<CognitoUserPoolProvider> poolProvider, Provider<AppLogger> jarvisProvider) {
    // Gson is resolved first and the logger last; if any provider throws, the ones after it are
    // never called.
    return new UserCognitoApiService(gsonProvider.get(), poolProvider.get(), jarvisProvider.get());
  }
}
