/*
 * Supplies an OkHttpClient that the module's createOkHttpClient builds from an
 * OkHttpClient.Builder and an interceptor. The constructor and create only keep the providers; get
 * resolves both and hands them to provideNonNull, which makes the call and rejects a null client.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.data.remote.verifone.service.VerifoneInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class VerifoneOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * Resolved on every get, so each client is built from whatever builder the provider returns at
   * that time.
   */
  private final Provider<OkHttpClient.Builder> builderProvider;

  private final Provider<VerifoneInterceptor> interceptorProvider;

  public VerifoneOkHttpClientFactory(Provider<OkHttpClient.Builder> builderProvider,
      Provider<VerifoneInterceptor> interceptorProvider) {
    this.builderProvider = builderProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideFromProvider(builderProvider, interceptorProvider);
  }

  public static VerifoneOkHttpClientFactory create(
      Provider<OkHttpClient.Builder> builderProvider,
      Provider<VerifoneInterceptor> interceptorProvider) {
    return new VerifoneOkHttpClientFactory(builderProvider, interceptorProvider);
  }

  public static OkHttpClient provideFromProvider(Provider<OkHttpClient.Builder> builderProvider,
      Provider<VerifoneInterceptor> interceptorProvider) {
    // The builder is obtained before the interceptor by argument order. If the builder provider
    // throws, the interceptor provider is never asked.
    return provideNonNull(builderProvider.get(), interceptorProvider.get());
  }

  public static OkHttpClient provideNonNull(OkHttpClient.Builder builder, VerifoneInterceptor interceptor) {
    // A null client throws NullPointerException with the message below instead of reaching the
    // injection site.
    return Preconditions.checkNotNull(
        VerifoneModule.createOkHttpClient(builder, interceptor), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
