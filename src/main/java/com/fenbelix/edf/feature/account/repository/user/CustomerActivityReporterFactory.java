/*
 * Builds CustomerActivityReporter objects, each given an Authenticator, an ApiServiceProvider and
 * a Gson instance taken from the three stored Providers at build time. The factory stores only the
 * Providers, so each get call asks all three again and constructs a new reporter. Whether
 * reporters share an Authenticator or Gson is left to those Providers.
 */
package com.fenbelix.edf.feature.account.repository.user;

import com.fenbelix.edf.data.remote.Authenticator;
import com.fenbelix.edf.data.remote.edf.ApiServiceProvider;
import com.fenbelix.edf.user.remote.CustomerActivityReporter;

public final class CustomerActivityReporterFactory implements dagger.internal.Factory<CustomerActivityReporter> {
  private final javax.inject.Provider<Authenticator> authenticatorProvider;

  private final javax.inject.Provider<ApiServiceProvider> apiServiceProviderProvider;

  private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

  /**
   * Does not call any Provider, so constructing the factory never builds a dependency.
   */
  public CustomerActivityReporterFactory(javax.inject.Provider<Authenticator> authenticatorProvider,
      javax.inject.Provider<ApiServiceProvider> apiServiceProviderProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider) {
    this.authenticatorProvider = authenticatorProvider;
    this.apiServiceProviderProvider = apiServiceProviderProvider;
    this.gsonProvider = gsonProvider;
  }

  public static CustomerActivityReporterFactory create(javax.inject.Provider<Authenticator> authenticatorProvider,
      javax.inject.Provider<ApiServiceProvider> apiServiceProviderProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider) {
    return new CustomerActivityReporterFactory(authenticatorProvider, apiServiceProviderProvider, gsonProvider);
  }

  public static CustomerActivityReporter newInstance(
      javax.inject.Provider<Authenticator> authenticatorProvider,
      javax.inject.Provider<ApiServiceProvider> apiServiceProviderProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider) {
    // The Authenticator is fetched first, then the ApiServiceProvider, then Gson; a failure in an
    // earlier Provider stops the later ones from being asked.
    return new CustomerActivityReporter(authenticatorProvider.get(), apiServiceProviderProvider.get(), gsonProvider.get());
  }

  @Override
  public CustomerActivityReporter get() {
    return newInstance(authenticatorProvider, apiServiceProviderProvider, gsonProvider);
  }
}
