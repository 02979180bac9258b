/*
 * Builds the EdfApi by calling provideAuthFlowRepository on a RepositoryModule instance with five
 * collaborators: an ApiServiceProvider, an Authenticator, a PollingApiServiceProvider, a
 * JwtDecoder and a Gson. Each collaborator is held as a provider and resolved only when get or
 * provideInstance runs, in the order the parameters are declared. Both paths end in proxyProvide,
 * which forwards the resolved values to the module and refuses a null result. The module object is
 * fixed at construction and reused on every call.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.data.remote.Authenticator;
import com.fenbelix.edf.data.remote.PollingApiServiceProvider;
import com.fenbelix.edf.data.remote.edf.ApiServiceProvider;
import com.fenbelix.edf.user.remote.EdfApi;
import com.fenbelix.edf.util2.JwtDecoder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApiServiceRepositoryFactory implements Factory<EdfApi> {
  /**
   * This module is the receiver of provideAuthFlowRepository; unlike the providers, it is never
   * re-resolved.
   */
  private final RepositoryModule module;

  private final Provider<ApiServiceProvider> apiServiceProvider;

  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<PollingApiServiceProvider> pollingApiServiceProvider;

  private final Provider<JwtDecoder> jwtDecoderProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  public ApiServiceRepositoryFactory(RepositoryModule module,
      Provider<ApiServiceProvider> apiServiceProvider,
      Provider<Authenticator> authenticatorProvider,
      Provider<PollingApiServiceProvider> pollingApiServiceProvider,
      Provider<JwtDecoder> jwtDecoderProvider, Provider<com.google.gson.Gson> gsonProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.pollingApiServiceProvider = pollingApiServiceProvider;
    this.jwtDecoderProvider = jwtDecoderProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public EdfApi get() {
    // Resolution order is api service, authenticator, polling provider, JWT decoder, then Gson.
    // The five types all differ, so a misordered argument fails to compile rather than wiring the
    // wrong object.
    return proxyProvide(module, apiServiceProvider.get(), authenticatorProvider.get(), pollingApiServiceProvider.get(), jwtDecoderProvider.get(), gsonProvider.get());
  }

  public static ApiServiceRepositoryFactory create(RepositoryModule module,
      Provider<ApiServiceProvider> apiServiceProvider,
      Provider<Authenticator> authenticatorProvider,
      Provider<PollingApiServiceProvider> pollingApiServiceProvider,
      Provider<JwtDecoder> jwtDecoderProvider, Provider<com.google.gson.Gson> gsonProvider) {
    return new ApiServiceRepositoryFactory(module, apiServiceProvider, authenticatorProvider, pollingApiServiceProvider, jwtDecoderProvider, gsonProvider);
  }

  public static EdfApi provideInstance(RepositoryModule module,
      Provider<ApiServiceProvider> apiServiceProvider,
      Provider<Authenticator> authenticatorProvider,
      Provider<PollingApiServiceProvider> pollingApiServiceProvider,
      Provider<JwtDecoder> jwtDecoderProvider, Provider<com.google.gson.Gson> gsonProvider) {
    return proxyProvide(module, apiServiceProvider.get(), authenticatorProvider.get(), pollingApiServiceProvider.get(), jwtDecoderProvider.get(), gsonProvider.get());
  }

  public static EdfApi proxyProvide(RepositoryModule instance,
      ApiServiceProvider apiService, Authenticator apiTokenProvider,
      PollingApiServiceProvider apiServicePollingProvider, JwtDecoder jwtDecoder,
      com.google.gson.Gson gson) {
    // Whatever provideAuthFlowRepository returns is handed out as the EdfApi; a null return throws
    // NullPointerException with the message shown.
    return Preconditions.checkNotNull(instance.provideAuthFlowRepository(apiService, apiTokenProvider, apiServicePollingProvider, jwtDecoder, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
