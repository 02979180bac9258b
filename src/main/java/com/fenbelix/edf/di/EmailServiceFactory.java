/*
 * Builds an EmailService from an ApiServiceProvider, a Gson and an Authenticator by calling the
 * static PhotoModule.provideEmailService, so unlike the module-backed factories it holds no module
 * instance. get() passes the three providers to provideInstance, which resolves them and calls
 * provideEmailService. Nothing is cached, so each get() asks all three providers and the module
 * again.
 */
package com.fenbelix.edf.di;

import com.google.gson.Gson;
import com.fenbelix.edf.data.remote.Authenticator;
import com.fenbelix.edf.data.remote.EmailService;
import com.fenbelix.edf.data.remote.edf.ApiServiceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EmailServiceFactory implements Factory<EmailService> {
  private final Provider<ApiServiceProvider> apiServiceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Authenticator> authenticatorProvider;

  public EmailServiceFactory(Provider<ApiServiceProvider> apiServiceProvider,
      Provider<Gson> gsonProvider, Provider<Authenticator> authenticatorProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.gsonProvider = gsonProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  public static EmailServiceFactory create(Provider<ApiServiceProvider> apiServiceProvider,
      Provider<Gson> gsonProvider, Provider<Authenticator> authenticatorProvider) {
    return new EmailServiceFactory(apiServiceProvider, gsonProvider, authenticatorProvider);
  }

  public static EmailService provideInstance(Provider<ApiServiceProvider> apiServiceProvider,
      Provider<Gson> gsonProvider, Provider<Authenticator> authenticatorProvider) {
    // The providers are asked in the order service provider, Gson, authenticator. This matches the
    // parameter order of provideEmailService and of the constructor.
    return provideEmailService(apiServiceProvider.get(), gsonProvider.get(), authenticatorProvider.get());
  }

  public static EmailService provideEmailService(ApiServiceProvider apiServiceProvider,
      Gson gson, Authenticator authenticator) {
    EmailService service = PhotoModule.provideEmailService(apiServiceProvider, gson, authenticator);
    // A null service from the module throws NullPointerException here.
    Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }

  @Override
  public EmailService get() {
    return provideInstance(apiServiceProvider, gsonProvider, authenticatorProvider);
  }
}
