/*
 * Creates the OkHttpClient by passing an OkHttpClient.Builder and an ApiKeyInterceptor, both taken
 * from providers, to NetworkModule.createOkHttpClient. get and provideInstance resolve the builder
 * first and the interceptor second, then proxyProvide checks the result.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.data.remote.edf.ApiKeyInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * The builder comes from a provider, so whether successive clients start from the same builder
   * object depends on that provider.
   */
  private final Provider<OkHttpClient.Builder> builderProvider;

  private final Provider<ApiKeyInterceptor> apiKeyInterceptorProvider;

  public OkHttpClientFactory(Provider<OkHttpClient.Builder> builderProvider,
      Provider<ApiKeyInterceptor> apiKeyInterceptorProvider) {
    this.builderProvider = builderProvider;
    this.apiKeyInterceptorProvider = apiKeyInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // A client is built on every get call, each from whatever builder and interceptor the
    // providers return at that moment.
    return proxyProvide(builderProvider.get(), apiKeyInterceptorProvider.get());
  }

  public static OkHttpClientFactory create(Provider<OkHttpClient.Builder> builderProvider,
      Provider<ApiKeyInterceptor> apiKeyInterceptorProvider) {
    return new OkHttpClientFactory(builderProvider, apiKeyInterceptorProvider);
  }

  public static OkHttpClient provideInstance(Provider<OkHttpClient.Builder> builderProvider,
      Provider<ApiKeyInterceptor> apiKeyInterceptorProvider) {
    return proxyProvide(builderProvider.get(), apiKeyInterceptorProvider.get());
  }

  public static OkHttpClient proxyProvide(OkHttpClient.Builder builder,
      ApiKeyInterceptor apiKeyInterceptor) {
    // A null client from NetworkModule throws NullPointerException with this message.
    return Preconditions.checkNotNull(NetworkModule.createOkHttpClient(builder, apiKeyInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
