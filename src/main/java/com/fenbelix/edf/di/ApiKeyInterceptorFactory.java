/*
 * Produces the ApiKeyInterceptor by calling provideApiKeyInterceptor on a RetrofitModule instance,
 * passing an AppCredentialsProvider taken from its provider. This factory holds the module object
 * itself, so the same module instance serves every call while the credentials provider is resolved
 * afresh each time.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.data.remote.access.AppCredentialsProvider;
import com.fenbelix.edf.data.remote.edf.ApiKeyInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApiKeyInterceptorFactory implements Factory<ApiKeyInterceptor> {
  /**
   * The module instance is supplied at construction; proxyProvide calls an instance method on it,
   * so it must not be null.
   */
  private final RetrofitModule module;

  private final Provider<AppCredentialsProvider> credentialsProvider;

  public ApiKeyInterceptorFactory(RetrofitModule module,
      Provider<AppCredentialsProvider> credentialsProvider) {
    this.module = module;
    this.credentialsProvider = credentialsProvider;
  }

  @Override
  public ApiKeyInterceptor get() {
    return proxyProvide(module, credentialsProvider.get());
  }

  public static ApiKeyInterceptorFactory create(RetrofitModule module,
      Provider<AppCredentialsProvider> credentialsProvider) {
    return new ApiKeyInterceptorFactory(module, credentialsProvider);
  }

  public static ApiKeyInterceptor provideInstance(RetrofitModule module,
      Provider<AppCredentialsProvider> credentialsProvider) {
    return proxyProvide(module, credentialsProvider.get());
  }

  public static ApiKeyInterceptor proxyProvide(RetrofitModule instance,
      AppCredentialsProvider credentialsProvider) {
    // A null interceptor from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideApiKeyInterceptor(credentialsProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
