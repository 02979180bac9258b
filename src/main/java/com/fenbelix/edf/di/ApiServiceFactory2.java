package com.fenbelix.edf.di;

import com.fenbelix.edf.network.ConnectivityChecker;
import com.fenbelix.edf.data.remote.DeviceCognitoApiService;
import com.fenbelix.edf.data.remote.UserCognitoApiService;
import com.fenbelix.edf.data.remote.access.AccessTokenSecretsRepositoryType;
import com.fenbelix.edf.data.remote.edf.ApiServiceProvider;
import com.fenbelix.edf.user.remote.UserRepository;

/**
 * Factory for the UserRepository built by ServiceModule.provideUserRepository.
 */
public final class ApiServiceFactory2 implements h.b.c<UserRepository> {
  private final ServiceModule repositoryModule;

  /**
   * Despite its name, this field supplies a ConnectivityChecker; it is passed as the first
   * argument to provideUserRepository.
   */
  private final j.a.a<ConnectivityChecker> credentialStoreProvider;

  private final j.a.a<DeviceCognitoApiService> deviceCognitoProvider;

  private final j.a.a<UserCognitoApiService> userCognitoProvider;

  private final j.a.a<ApiServiceProvider> apiServiceProviderField;

  private final j.a.a<com.google.gson.e_2> gsonProvider;

  private final j.a.a<AccessTokenSecretsRepositoryType> accessTokenSecretsProvider;

  public ApiServiceFactory2(ServiceModule repositoryModule,
      j.a.a<ConnectivityChecker> credentialStoreProvider,
      j.a.a<DeviceCognitoApiService> deviceCognitoProvider,
      j.a.a<UserCognitoApiService> userCognitoProvider,
      j.a.a<ApiServiceProvider> apiServiceProviderField,
      j.a.a<com.google.gson.e_2> gsonProvider,
      j.a.a<AccessTokenSecretsRepositoryType> accessTokenSecretsProvider) {
    this.repositoryModule = repositoryModule;
    this.credentialStoreProvider = credentialStoreProvider;
    this.deviceCognitoProvider = deviceCognitoProvider;
    this.userCognitoProvider = userCognitoProvider;
    this.apiServiceProviderField = apiServiceProviderField;
    this.gsonProvider = gsonProvider;
    this.accessTokenSecretsProvider = accessTokenSecretsProvider;
  }

  /**
   * Reads all six providers on each call and builds a new repository each time.
   */
  @Override
  public UserRepository get() {
    return provideApiService(repositoryModule, credentialStoreProvider.get(), deviceCognitoProvider.get(), userCognitoProvider.get(), apiServiceProviderField.get(), gsonProvider.get(), accessTokenSecretsProvider.get());
  }

  public static ApiServiceFactory2 create(ServiceModule repositoryModule,
      j.a.a<ConnectivityChecker> credentialStoreProvider,
      j.a.a<DeviceCognitoApiService> deviceCognitoProvider,
      j.a.a<UserCognitoApiService> userCognitoProvider,
      j.a.a<ApiServiceProvider> apiServiceProviderField,
      j.a.a<com.google.gson.e_2> gsonProvider,
      j.a.a<AccessTokenSecretsRepositoryType> accessTokenSecretsProvider) {
    return new ApiServiceFactory2(repositoryModule, credentialStoreProvider, deviceCognitoProvider, userCognitoProvider, apiServiceProviderField, gsonProvider, accessTokenSecretsProvider);
  }

  public static UserRepository provideInstance(ServiceModule repositoryModule,
      j.a.a<ConnectivityChecker> credentialStoreProvider,
      j.a.a<DeviceCognitoApiService> deviceCognitoProvider,
      j.a.a<UserCognitoApiService> userCognitoProvider,
      j.a.a<ApiServiceProvider> apiServiceProviderField,
      j.a.a<com.google.gson.e_2> gsonProvider,
      j.a.a<AccessTokenSecretsRepositoryType> accessTokenSecretsProvider) {
    return provideApiService(repositoryModule, credentialStoreProvider.get(), deviceCognitoProvider.get(), userCognitoProvider.get(), apiServiceProviderField.get(), gsonProvider.get(), accessTokenSecretsProvider.get());
  }

  /**
   * Argument order must match provideUserRepository's parameters; the message accompanies the
   * result in case it is null.
   */
  public static UserRepository provideApiService(ServiceModule instance,
      ConnectivityChecker credentialStore, DeviceCognitoApiService deviceCognito,
      UserCognitoApiService userCognito, ApiServiceProvider apiServiceProviderField,
      com.google.gson.e_2 gson, AccessTokenSecretsRepositoryType accessTokenSecrets) {
    return h.b.f_2.c(instance.provideUserRepository(credentialStore, deviceCognito, userCognito, apiServiceProviderField, gson, accessTokenSecrets), "Cannot return null from a non-@Nullable @Provides method");
  }
}
