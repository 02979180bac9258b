/*
 * Supplies a UserRepository to Dagger by having the held ServiceModule's provideUserRepository
 * build it from six collaborators: a ConnectivityChecker, two remote API services, an
 * ApiServiceProvider, a Gson and an AccessTokenSecretsRepositoryType. The constructor, or create,
 * only stores the module and one provider for each collaborator. get and the static
 * provideInstance resolve every provider in that order and pass the values to provideApiService.
 * provideApiService calls the module and turns a null result into an exception.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.network.ConnectivityChecker;
import com.fenbelix.edf.data.remote.DeviceCognitoApiService;
import com.fenbelix.edf.data.remote.UserCognitoApiService;
import com.fenbelix.edf.data.remote.access.AccessTokenSecretsRepositoryType;
import com.fenbelix.edf.data.remote.edf.ApiServiceProvider;
import com.fenbelix.edf.user.remote.UserRepository;

public final class ApiServiceFactory2 implements dagger.internal.Factory<UserRepository> {
  /**
   * Held as an instance because provideUserRepository is called on it, not statically, so the same
   * module object serves every get call.
   */
  private final ServiceModule repositoryModule;

  /**
   * Supplies the ConnectivityChecker that goes first to provideUserRepository; its position in the
   * argument list, not the field name, decides which parameter receives it.
   */
  private final javax.inject.Provider<ConnectivityChecker> credentialStoreProvider;

  private final javax.inject.Provider<DeviceCognitoApiService> deviceCognitoProvider;

  private final javax.inject.Provider<UserCognitoApiService> userCognitoProvider;

  private final javax.inject.Provider<ApiServiceProvider> apiServiceProviderField;

  private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

  private final javax.inject.Provider<AccessTokenSecretsRepositoryType> accessTokenSecretsProvider;

  public ApiServiceFactory2(ServiceModule repositoryModule,
      javax.inject.Provider<ConnectivityChecker> credentialStoreProvider,
      javax.inject.Provider<DeviceCognitoApiService> deviceCognitoProvider,
      javax.inject.Provider<UserCognitoApiService> userCognitoProvider,
      javax.inject.Provider<ApiServiceProvider> apiServiceProviderField,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider,
      javax.inject.Provider<AccessTokenSecretsRepositoryType> accessTokenSecretsProvider) {
    this.repositoryModule = repositoryModule;
    this.credentialStoreProvider = credentialStoreProvider;
    this.deviceCognitoProvider = deviceCognitoProvider;
    this.userCognitoProvider = userCognitoProvider;
    this.apiServiceProviderField = apiServiceProviderField;
    this.gsonProvider = gsonProvider;
    this.accessTokenSecretsProvider = accessTokenSecretsProvider;
  }

  @Override
  public UserRepository get() {
    // Each call asks all six providers again, left to right. Whether the collaborators are shared
    // or new objects therefore depends on their bindings. If one provider throws, the later ones
    // are not asked and no repository is built.
    return provideApiService(repositoryModule, credentialStoreProvider.get(), deviceCognitoProvider.get(), userCognitoProvider.get(), apiServiceProviderField.get(), gsonProvider.get(), accessTokenSecretsProvider.get());
  }

  /**
   * Stores the module and providers without calling any of them; resolution waits for get.
   */
  public static ApiServiceFactory2 create(ServiceModule repositoryModule,
      javax.inject.Provider<ConnectivityChecker> credentialStoreProvider,
      javax.inject.Provider<DeviceCognitoApiService> deviceCognitoProvider,
      javax.inject.Provider<UserCognitoApiService> userCognitoProvider,
      javax.inject.Provider<ApiServiceProvider> apiServiceProviderField,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider,
      javax.inject.Provider<AccessTokenSecretsRepositoryType> accessTokenSecretsProvider) {
    return new ApiServiceFactory2(repositoryModule, credentialStoreProvider, deviceCognitoProvider, userCognitoProvider, apiServiceProviderField, gsonProvider, accessTokenSecretsProvider);
  }

  /**
   * Same steps as get, for callers that hold the module and providers but no factory instance.
   */
  public static UserRepository provideInstance(ServiceModule repositoryModule,
      javax.inject.Provider<ConnectivityChecker> credentialStoreProvider,
      javax.inject.Provider<DeviceCognitoApiService> deviceCognitoProvider,
      javax.inject.Provider<UserCognitoApiService> userCognitoProvider,
      javax.inject.Provider<ApiServiceProvider> apiServiceProviderField,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider,
      javax.inject.Provider<AccessTokenSecretsRepositoryType> accessTokenSecretsProvider) {
    return provideApiService(repositoryModule, credentialStoreProvider.get(), deviceCognitoProvider.get(), userCognitoProvider.get(), apiServiceProviderField.get(), gsonProvider.get(), accessTokenSecretsProvider.get());
  }

  public static UserRepository provideApiService(ServiceModule instance,
      ConnectivityChecker credentialStore, DeviceCognitoApiService deviceCognito,
      UserCognitoApiService userCognito, ApiServiceProvider apiServiceProviderField,
      com.google.gson.Gson gson, AccessTokenSecretsRepositoryType accessTokenSecrets) {
    // checkNotNull throws a NullPointerException with this message if provideUserRepository
    // returns null; otherwise the module's result is returned unchanged.
    return dagger.internal.Preconditions.checkNotNull(instance.provideUserRepository(credentialStore, deviceCognito, userCognito, apiServiceProviderField, gson, accessTokenSecrets), "Cannot return null from a non-@Nullable @Provides method");
  }
}
