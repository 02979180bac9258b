/*
 * Builds DeviceCognitoApiService instances from a Gson, a CognitoUserPoolProvider and an
 * AppCredentialsProvider, each reached through an injected javax Provider. get routes through
 * provideInstance, which resolves all three providers and passes their values to the constructor
 * in that order. A new service is created on each call. newDeviceCognitoApiService accepts
 * already-resolved objects instead.
 */
package com.fenbelix.edf.data.remote;

import com.google.gson.Gson;
import com.fenbelix.edf.data.remote.access.AppCredentialsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceCognitoApiService_Factory implements Factory<DeviceCognitoApiService> {
  private final Provider<Gson> gsonProvider;

  private final Provider<CognitoUserPoolProvider> poolProvider;

  /**
   * This is a javax Provider whose get returns an AppCredentialsProvider object; that object, not
   * this provider, is what the service receives.
   */
  private final Provider<AppCredentialsProvider> appCredentialsProvider;

  public DeviceCognitoApiService_Factory(Provider<Gson> gsonProvider,
      Provider<CognitoUserPoolProvider> poolProvider,
      Provider<AppCredentialsProvider> appCredentialsProvider) {
    this.gsonProvider = gsonProvider;
    this.poolProvider = poolProvider;
    this.appCredentialsProvider = appCredentialsProvider;
  }

  @Override
  public DeviceCognitoApiService get() {
    // Delegates to the static path so construction logic exists in one place.
    return provideInstance(gsonProvider, poolProvider, appCredentialsProvider);
  }

  public static DeviceCognitoApiService_Factory create(Provider<Gson> gsonProvider,
      Provider<CognitoUserPoolProvider> poolProvider,
      Provider<AppCredentialsProvider> appCredentialsProvider) {
    return new DeviceCognitoApiService_Factory(gsonProvider, poolProvider, appCredentialsProvider);
  }

  /** Proxies {@link DeviceCognitoApiService#DeviceCognitoApiService(Gson, CognitoUserPoolProvider, AppCredentialsProvider)}. */
  public static DeviceCognitoApiService newDeviceCognitoApiService(Gson gson,
      CognitoUserPoolProvider pool, AppCredentialsProvider appCredentialsProvider) {
    return new DeviceCognitoApiService(gson, pool, appCredentialsProvider);
  }

  public static DeviceCognitoApiService provideInstance(Provider<Gson> gsonProvider,
      Provider<CognitoUserPoolProvider> poolProvider,
      Provider<AppCredentialsProvider> appCredentialsProvider) {
    // Resolves Gson, then the pool, then the credentials provider; an exception from any of them
    // stops the ones after it from being called.
    return new DeviceCognitoApiService(gsonProvider.get(), poolProvider.get(), appCredentialsProvider.get());
  }
}
