/*
 * Builds an AuthGateway by calling ServiceModule.provideAuthRepository with a ConnectivityChecker,
 * a DeviceCognitoApiService, a UserCognitoApiService and a SchedulerProvider. get() forwards the
 * module and the four providers to provideUserSession, which resolves them in that order.
 * proxyProvideUserSession then calls the module and rejects a null gateway with
 * NullPointerException.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.core.SchedulerProvider;
import com.fenbelix.edf.user.remote.AuthGateway;
import com.fenbelix.edf.data.remote.DeviceCognitoApiService;
import com.fenbelix.edf.data.remote.UserCognitoApiService;
import com.fenbelix.edf.network.ConnectivityChecker;

public final class UserSessionFactory implements dagger.internal.Factory<AuthGateway> {
  private final ServiceModule module;

  /**
   * Named for settings, but it yields the ConnectivityChecker passed first to
   * provideAuthRepository.
   */
  private final javax.inject.Provider<ConnectivityChecker> settingsProvider;

  private final javax.inject.Provider<DeviceCognitoApiService> deviceApiProvider;

  private final javax.inject.Provider<UserCognitoApiService> userApiProvider;

  /**
   * Named for a client, but it yields the SchedulerProvider, which is passed last.
   */
  private final javax.inject.Provider<SchedulerProvider> clientProvider;

  /**
   * Stores references only; nothing is resolved or checked until get().
   */
  public UserSessionFactory(ServiceModule module, javax.inject.Provider<ConnectivityChecker> settingsProvider,
      javax.inject.Provider<DeviceCognitoApiService> deviceApiProvider,
      javax.inject.Provider<UserCognitoApiService> userApiProvider,
      javax.inject.Provider<SchedulerProvider> clientProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
    this.deviceApiProvider = deviceApiProvider;
    this.userApiProvider = userApiProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public AuthGateway get() {
    return provideUserSession(module, settingsProvider, deviceApiProvider, userApiProvider, clientProvider);
  }

  public static UserSessionFactory create(ServiceModule module,
      javax.inject.Provider<ConnectivityChecker> settingsProvider,
      javax.inject.Provider<DeviceCognitoApiService> deviceApiProvider,
      javax.inject.Provider<UserCognitoApiService> userApiProvider,
      javax.inject.Provider<SchedulerProvider> clientProvider) {
    return new UserSessionFactory(module, settingsProvider, deviceApiProvider, userApiProvider, clientProvider);
  }

  public static AuthGateway provideUserSession(ServiceModule module,
      javax.inject.Provider<ConnectivityChecker> settingsProvider,
      javax.inject.Provider<DeviceCognitoApiService> deviceApiProvider,
      javax.inject.Provider<UserCognitoApiService> userApiProvider,
      javax.inject.Provider<SchedulerProvider> clientProvider) {
    // Each call takes one value from each provider, resolved left to right; if an earlier provider
    // throws, the later ones are never asked and no gateway is built.
    return proxyProvideUserSession(module, settingsProvider.get(), deviceApiProvider.get(), userApiProvider.get(), clientProvider.get());
  }

  public static AuthGateway proxyProvideUserSession(ServiceModule instance,
      ConnectivityChecker settings, DeviceCognitoApiService deviceApi,
      UserCognitoApiService userApi, SchedulerProvider client) {
    // Arguments reach provideAuthRepository in this order: connectivity checker, device API, user
    // API, scheduler provider, matching its parameter list.
    AuthGateway gateway = instance.provideAuthRepository(settings, deviceApi, userApi, client);
    dagger.internal.Preconditions.checkNotNull(gateway, "Cannot return null from a non-@Nullable @Provides method");
    return gateway;
  }
}
