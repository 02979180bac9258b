/*
 * Supplies an OkHttpClient built by ServiceModule.provideOkHttpClient from an OkHttpClient.Builder
 * and an ApiKeyInterceptor. The constructor and create only store the two providers, and get
 * resolves both at call time. provideNonNull lets code that already holds both instances skip the
 * providers.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.data.remote.edf.ApiKeyInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class OkHttpClientWithApiKeyFactory implements Factory<OkHttpClient> {
  /**
   * Resolved on each get, so each client is built from whatever builder the provider returns at
   * that moment.
   */
  private final Provider<OkHttpClient.Builder> builderProvider;

  private final Provider<ApiKeyInterceptor> interceptorProvider;

  public OkHttpClientWithApiKeyFactory(Provider<OkHttpClient.Builder> builderProvider,
      Provider<ApiKeyInterceptor> interceptorProvider) {
    this.builderProvider = builderProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideFromProvider(builderProvider, interceptorProvider);
  }

  public static OkHttpClientWithApiKeyFactory create(
      Provider<OkHttpClient.Builder> builderProvider,
      Provider<ApiKeyInterceptor> interceptorProvider) {
    return new OkHttpClientWithApiKeyFactory(builderProvider, interceptorProvider);
  }

  public static OkHttpClient provideFromProvider(Provider<OkHttpClient.Builder> builderProvider,
      Provider<ApiKeyInterceptor> interceptorProvider) {
    // The builder is resolved before the interceptor because Java evaluates arguments left to
    // right. A null client from the module throws NullPointerException with the message shown.
    return provideNonNull(builderProvider.get(), interceptorProvider.get());
  }

  public static OkHttpClient provideNonNull(OkHttpClient.Builder builder,
      ApiKeyInterceptor interceptor) {
    return Preconditions.checkNotNull(
        ServiceModule.provideOkHttpClient(builder, interceptor), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
