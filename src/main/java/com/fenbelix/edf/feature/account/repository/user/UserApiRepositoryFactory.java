/*
 * Builds EdfApiRepository objects from five dependencies: an Authenticator, an ApiServiceProvider,
 * a PollingApiServiceProvider, a JwtDecoder and a Gson instance. The factory stores a Provider for
 * each. newInstance asks all five for values in that order and passes them to the EdfApiRepository
 * constructor. Each get call repeats this and returns a new repository, as no instance is kept
 * here.
 */
package com.fenbelix.edf.feature.account.repository.user;

import com.fenbelix.edf.data.remote.Authenticator;
import com.fenbelix.edf.data.remote.PollingApiServiceProvider;
import com.fenbelix.edf.data.remote.edf.ApiServiceProvider;
import com.fenbelix.edf.user.remote.EdfApiRepository;
import com.fenbelix.edf.util2.JwtDecoder;

public final class UserApiRepositoryFactory implements dagger.internal.Factory<EdfApiRepository> {
  private final javax.inject.Provider<Authenticator> authenticatorProvider;

  /**
   * This field is the Provider of the ApiServiceProvider dependency, not of the repository. It
   * sits beside pollingApiServiceProvider, which supplies the separate PollingApiServiceProvider.
   */
  private final javax.inject.Provider<ApiServiceProvider> apiServiceProvider;

  private final javax.inject.Provider<PollingApiServiceProvider> pollingApiServiceProvider;

  private final javax.inject.Provider<JwtDecoder> jwtDecoderProvider;

  private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

  /**
   * Stores the five Providers untouched; none is called until get.
   */
  public UserApiRepositoryFactory(javax.inject.Provider<Authenticator> authenticatorProvider,
      javax.inject.Provider<ApiServiceProvider> apiServiceProvider,
      javax.inject.Provider<PollingApiServiceProvider> pollingApiServiceProvider,
      javax.inject.Provider<JwtDecoder> jwtDecoderProvider, javax.inject.Provider<com.google.gson.Gson> gsonProvider) {
    this.authenticatorProvider = authenticatorProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.pollingApiServiceProvider = pollingApiServiceProvider;
    this.jwtDecoderProvider = jwtDecoderProvider;
    this.gsonProvider = gsonProvider;
  }

  public static UserApiRepositoryFactory create(javax.inject.Provider<Authenticator> authenticatorProvider,
      javax.inject.Provider<ApiServiceProvider> apiServiceProvider,
      javax.inject.Provider<PollingApiServiceProvider> pollingApiServiceProvider,
      javax.inject.Provider<JwtDecoder> jwtDecoderProvider, javax.inject.Provider<com.google.gson.Gson> gsonProvider) {
    return new UserApiRepositoryFactory(authenticatorProvider, apiServiceProvider, pollingApiServiceProvider, jwtDecoderProvider, gsonProvider);
  }

  public static EdfApiRepository newInstance(javax.inject.Provider<Authenticator> authenticatorProvider,
      javax.inject.Provider<ApiServiceProvider> apiServiceProvider,
      javax.inject.Provider<PollingApiServiceProvider> pollingApiServiceProvider,
      javax.inject.Provider<JwtDecoder> jwtDecoderProvider, javax.inject.Provider<com.google.gson.Gson> gsonProvider) {
    // The five Provider calls run left to right; an exception from one leaves the later Providers
    // unasked and no repository built.
    return new EdfApiRepository(authenticatorProvider.get(), apiServiceProvider.get(), pollingApiServiceProvider.get(), jwtDecoderProvider.get(), gsonProvider.get());
  }

  @Override
  public EdfApiRepository get() {
    return newInstance(authenticatorProvider, apiServiceProvider, pollingApiServiceProvider, jwtDecoderProvider, gsonProvider);
  }
}
