package com.fenbelix.edf.feature.account.repository.user;

import com.fenbelix.edf.data.remote.Authenticator;
import com.fenbelix.edf.data.remote.edf.ApiServiceProvider;

/**
 * Three providers are resolved per get() and passed positionally to CustomerActivityReporter, so
 * the order shown here must stay the same everywhere.
 */
public final class CustomerActivityReporterFactory implements h.b.c<CustomerActivityReporter> {
  private final j.a.a<Authenticator> authenticatorProvider;

  private final j.a.a<ApiServiceProvider> apiServiceProviderProvider;

  private final j.a.a<com.google.gson.e_2> gsonProvider;

  public CustomerActivityReporterFactory(j.a.a<Authenticator> authenticatorProvider,
      j.a.a<ApiServiceProvider> apiServiceProviderProvider,
      j.a.a<com.google.gson.e_2> gsonProvider) {
    this.authenticatorProvider = authenticatorProvider;
    this.apiServiceProviderProvider = apiServiceProviderProvider;
    this.gsonProvider = gsonProvider;
  }

  public static CustomerActivityReporterFactory create(j.a.a<Authenticator> authenticatorProvider,
      j.a.a<ApiServiceProvider> apiServiceProviderProvider,
      j.a.a<com.google.gson.e_2> gsonProvider) {
    return new CustomerActivityReporterFactory(authenticatorProvider, apiServiceProviderProvider, gsonProvider);
  }

  public static CustomerActivityReporter newInstance(
      j.a.a<Authenticator> authenticatorProvider,
      j.a.a<ApiServiceProvider> apiServiceProviderProvider,
      j.a.a<com.google.gson.e_2> gsonProvider) {
    // Nothing is cached. Each call builds a new reporter, and any sharing of the authenticator or
    // Gson depends on how their providers are scoped.
    return new CustomerActivityReporter(authenticatorProvider.get(), apiServiceProviderProvider.get(), gsonProvider.get());
  }

  @Override
  public CustomerActivityReporter get() {
    return newInstance(authenticatorProvider, apiServiceProviderProvider, gsonProvider);
  }
}
