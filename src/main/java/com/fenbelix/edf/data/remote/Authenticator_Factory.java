/*
 * Assembles an Authenticator from five injected Providers: a ConnectivityChecker, a
 * DeviceCognitoApiService, a UserCognitoApiService, a JwtDecoder and a SchedulerProvider. The
 * providers are stored as given and resolved only when get runs. Each call therefore produces a
 * new Authenticator over the values the providers return at that time. Every construction path
 * passes the dependencies in the constructor's order: network, device service, user service, JWT
 * decoder, scheduler.
 */
package com.fenbelix.edf.data.remote;

import com.fenbelix.edf.core.SchedulerProvider;
import com.fenbelix.edf.network.ConnectivityChecker;
import com.fenbelix.edf.util2.JwtDecoder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Authenticator_Factory implements Factory<Authenticator> {
  /**
   * Kept unresolved; its value becomes the constructor's first argument, named network there.
   */
  private final Provider<ConnectivityChecker> networkProvider;

  private final Provider<DeviceCognitoApiService> deviceCognitoApiServiceProvider;

  private final Provider<UserCognitoApiService> userCognitoApiServiceProvider;

  /**
   * Yields the JwtDecoder passed fourth, under the constructor parameter name jwtUtils.
   */
  private final Provider<JwtDecoder> jwtUtilsProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public Authenticator_Factory(Provider<ConnectivityChecker> networkProvider,
      Provider<DeviceCognitoApiService> deviceCognitoApiServiceProvider,
      Provider<UserCognitoApiService> userCognitoApiServiceProvider,
      Provider<JwtDecoder> jwtUtilsProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.networkProvider = networkProvider;
    this.deviceCognitoApiServiceProvider = deviceCognitoApiServiceProvider;
    this.userCognitoApiServiceProvider = userCognitoApiServiceProvider;
    this.jwtUtilsProvider = jwtUtilsProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Authenticator get() {
    // Hands off to the static path so both routes share a single argument order.
    return provideInstance(networkProvider, deviceCognitoApiServiceProvider, userCognitoApiServiceProvider, jwtUtilsProvider, schedulerProvider);
  }

  public static Authenticator_Factory create(Provider<ConnectivityChecker> networkProvider,
      Provider<DeviceCognitoApiService> deviceCognitoApiServiceProvider,
      Provider<UserCognitoApiService> userCognitoApiServiceProvider,
      Provider<JwtDecoder> jwtUtilsProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new Authenticator_Factory(networkProvider, deviceCognitoApiServiceProvider, userCognitoApiServiceProvider, jwtUtilsProvider, schedulerProvider);
  }

  /** Proxies {@link Authenticator#Authenticator(ConnectivityChecker, DeviceCognitoApiService, UserCognitoApiService, JwtDecoder, SchedulerProvider)}. */
  public static Authenticator newAuthenticator(ConnectivityChecker network,
      DeviceCognitoApiService deviceCognitoApiService,
      UserCognitoApiService userCognitoApiService, JwtDecoder jwtUtils,
      SchedulerProvider schedulerProvider) {
    // Skips the providers entirely, for callers that already hold all five resolved dependencies.
    return new Authenticator(network, deviceCognitoApiService, userCognitoApiService, jwtUtils, schedulerProvider);
  }

  public static Authenticator provideInstance(Provider<ConnectivityChecker> networkProvider,
      Provider<DeviceCognitoApiService> deviceCognitoApiServiceProvider,
      Provider<UserCognitoApiService> userCognitoApiServiceProvider,
      Provider<JwtDecoder> jwtUtilsProvider, Provider<SchedulerProvider> schedulerProvider) {
    // Calls the five providers left to right in argument order; if one throws, the later ones are
    // not asked and no Authenticator is created.
    return new Authenticator(networkProvider.get(), deviceCognitoApiServiceProvider.get(), userCognitoApiServiceProvider.get(), jwtUtilsProvider.get(), schedulerProvider.get());
  }
}
