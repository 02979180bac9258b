/*
 * Supplies an AccessTokenSecretsInterceptor by taking a Gson from its provider and passing it to
 * AccessTokenModule.provideAccessTokenSecretsInterceptor. get and the static provideInstance
 * follow the same path through proxyProvide, so the null check applies on both routes. create only
 * wraps the provider, and nothing is resolved until get runs.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.data.remote.access.AccessTokenSecretsInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccessTokenSecretsInterceptorFactory implements Factory<AccessTokenSecretsInterceptor> {
  private final Provider<com.google.gson.Gson> gsonProvider;

  public AccessTokenSecretsInterceptorFactory(Provider<com.google.gson.Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AccessTokenSecretsInterceptor get() {
    return proxyProvide(gsonProvider.get());
  }

  public static AccessTokenSecretsInterceptorFactory create(
      Provider<com.google.gson.Gson> gsonProvider) {
    return new AccessTokenSecretsInterceptorFactory(gsonProvider);
  }

  public static AccessTokenSecretsInterceptor provideInstance(
      Provider<com.google.gson.Gson> gsonProvider) {
    return proxyProvide(gsonProvider.get());
  }

  public static AccessTokenSecretsInterceptor proxyProvide(com.google.gson.Gson gson) {
    // A null interceptor from the module raises NullPointerException here instead of being handed
    // to the caller.
    return Preconditions.checkNotNull(AccessTokenModule.provideAccessTokenSecretsInterceptor(gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
