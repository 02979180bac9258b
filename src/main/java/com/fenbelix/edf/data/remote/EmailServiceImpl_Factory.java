/*
 * Builds EmailServiceImpl objects from an ApiServiceProvider, a Gson and an Authenticator, all
 * reached through injected Providers. get resolves the three providers in that order via
 * provideInstance and constructs a new service each time. newEmailServiceImpl builds one directly
 * from objects the caller has already resolved.
 */
package com.fenbelix.edf.data.remote;

import com.google.gson.Gson;
import com.fenbelix.edf.data.remote.edf.ApiServiceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmailServiceImpl_Factory implements Factory<EmailServiceImpl> {
  /**
   * A javax Provider yielding an ApiServiceProvider; the resolved ApiServiceProvider becomes the
   * constructor's first argument, named api.
   */
  private final Provider<ApiServiceProvider> apiProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Authenticator> authenticatorProvider;

  public EmailServiceImpl_Factory(Provider<ApiServiceProvider> apiProvider,
      Provider<Gson> gsonProvider, Provider<Authenticator> authenticatorProvider) {
    this.apiProvider = apiProvider;
    this.gsonProvider = gsonProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  @Override
  public EmailServiceImpl get() {
    // Shares the static route so both paths build the service identically.
    return provideInstance(apiProvider, gsonProvider, authenticatorProvider);
  }

  public static EmailServiceImpl_Factory create(Provider<ApiServiceProvider> apiProvider,
      Provider<Gson> gsonProvider, Provider<Authenticator> authenticatorProvider) {
    return new EmailServiceImpl_Factory(apiProvider, gsonProvider, authenticatorProvider);
  }

  /** Proxies {@link EmailServiceImpl#EmailServiceImpl(ApiServiceProvider, Gson, Authenticator)}. */
  public static EmailServiceImpl newEmailServiceImpl(ApiServiceProvider api, Gson gson,
      Authenticator authenticator) {
    return new EmailServiceImpl(api, gson, authenticator);
  }

  public static EmailServiceImpl provideInstance(Provider<ApiServiceProvider> apiProvider,
      Provider<Gson> gsonProvider, Provider<Authenticator> authenticatorProvider) {
    // Left-to-right evaluation asks the API, Gson and Authenticator providers in that order; if
    // one throws, the providers after it are never asked.
    return new EmailServiceImpl(apiProvider.get(), gsonProvider.get(), authenticatorProvider.get());
  }
}
