/*
 * Builds a FaqRemoteSource for Dagger by calling provideBillingService on the held
 * RepositoryModule with an ApiServiceProvider, an Authenticator and a Gson. get() passes the
 * module and the three providers to provideInstance. That method resolves the providers and hands
 * the objects to provideApiClient, which can also be called directly when the values are already
 * at hand. No result is kept, so each get() asks all three providers and the module again.
 */
package com.fenbelix.edf.di;

import com.google.gson.Gson;
import com.fenbelix.edf.faq.FaqRemoteSource;
import com.fenbelix.edf.data.remote.Authenticator;
import com.fenbelix.edf.data.remote.edf.ApiServiceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApiClientFactory implements Factory<FaqRemoteSource> {
  /**
   * Fixed at construction and used by every get(); its own method decides how the source is built.
   */
  private final RepositoryModule module;

  private final Provider<ApiServiceProvider> apiServiceProvider;

  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<Gson> gsonProvider;

  public ApiClientFactory(RepositoryModule module, Provider<ApiServiceProvider> apiServiceProvider,
      Provider<Authenticator> authenticatorProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.gsonProvider = gsonProvider;
  }

  public static ApiClientFactory create(RepositoryModule module,
      Provider<ApiServiceProvider> apiServiceProvider,
      Provider<Authenticator> authenticatorProvider, Provider<Gson> gsonProvider) {
    return new ApiClientFactory(module, apiServiceProvider, authenticatorProvider, gsonProvider);
  }

  public static FaqRemoteSource provideInstance(RepositoryModule instance,
      Provider<ApiServiceProvider> apiServiceProvider,
      Provider<Authenticator> authenticatorProvider, Provider<Gson> gsonProvider) {
    // Java evaluates arguments left to right, so the providers are asked in the order service
    // provider, authenticator, Gson.
    return provideApiClient(instance, apiServiceProvider.get(), authenticatorProvider.get(), gsonProvider.get());
  }

  public static FaqRemoteSource provideApiClient(RepositoryModule instance,
      ApiServiceProvider apiServiceProvider, Authenticator authenticator, Gson gson) {
    FaqRemoteSource source = instance.provideBillingService(apiServiceProvider, authenticator, gson);
    // A null from the module throws NullPointerException here, so callers never receive null.
    Preconditions.checkNotNull(source, "Cannot return null from a non-@Nullable @Provides method");
    return source;
  }

  @Override
  public FaqRemoteSource get() {
    return provideInstance(module, apiServiceProvider, authenticatorProvider, gsonProvider);
  }
}
