package com.fenbelix.edf.feature.account.repository.user;

import com.fenbelix.edf.data.remote.Authenticator;
import com.fenbelix.edf.data.remote.PollingApiServiceProvider;
import com.fenbelix.edf.data.remote.edf.ApiServiceProvider;
import com.fenbelix.edf.util2.JwtDecoder;

/**
 * Five providers are kept unresolved until get(), so nothing is created when the factory itself is
 * built.
 */
public final class UserApiRepositoryFactory implements h.b.c<UserApiRepository> {
  private final j.a.a<Authenticator> authenticatorProvider;

  private final j.a.a<ApiServiceProvider> apiServiceProvider;

  private final j.a.a<PollingApiServiceProvider> pollingApiServiceProvider;

  private final j.a.a<JwtDecoder> jwtDecoderProvider;

  private final j.a.a<com.google.gson.e_2> gsonProvider;

  /**
   * No null checks are made, so a missing provider fails only later, when get() or newInstance
   * runs.
   */
  public UserApiRepositoryFactory(j.a.a<Authenticator> authenticatorProvider,
      j.a.a<ApiServiceProvider> apiServiceProvider,
      j.a.a<PollingApiServiceProvider> pollingApiServiceProvider,
      j.a.a<JwtDecoder> jwtDecoderProvider, j.a.a<com.google.gson.e_2> gsonProvider) {
    this.authenticatorProvider = authenticatorProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.pollingApiServiceProvider = pollingApiServiceProvider;
    this.jwtDecoderProvider = jwtDecoderProvider;
    this.gsonProvider = gsonProvider;
  }

  public static UserApiRepositoryFactory create(j.a.a<Authenticator> authenticatorProvider,
      j.a.a<ApiServiceProvider> apiServiceProvider,
      j.a.a<PollingApiServiceProvider> pollingApiServiceProvider,
      j.a.a<JwtDecoder> jwtDecoderProvider, j.a.a<com.google.gson.e_2> gsonProvider) {
    return new UserApiRepositoryFactory(authenticatorProvider, apiServiceProvider, pollingApiServiceProvider, jwtDecoderProvider, gsonProvider);
  }

  public static UserApiRepository newInstance(j.a.a<Authenticator> authenticatorProvider,
      j.a.a<ApiServiceProvider> apiServiceProvider,
      j.a.a<PollingApiServiceProvider> pollingApiServiceProvider,
      j.a.a<JwtDecoder> jwtDecoderProvider, j.a.a<com.google.gson.e_2> gsonProvider) {
    // Providers are called once each, left to right. The constructor is positional, so changing
    // the parameter order here, in the constructor and in create() together is required to keep
    // the wiring correct.
    return new UserApiRepository(authenticatorProvider.get(), apiServiceProvider.get(), pollingApiServiceProvider.get(), jwtDecoderProvider.get(), gsonProvider.get());
  }

  @Override
  public UserApiRepository get() {
    return newInstance(authenticatorProvider, apiServiceProvider, pollingApiServiceProvider, jwtDecoderProvider, gsonProvider);
  }
}
