/*
 * Dagger factory around the static ServiceModule.provideApiServiceProvider: get() resolves the
 * injected Provider and hands the RetrofitProvider to the checked method, which rejects a null
 * result. Nothing is cached, so every get() calls the module again.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.data.remote.RetrofitProvider;
import com.fenbelix.edf.data.remote.edf.ApiServiceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Creates ApiServiceProvider from a RetrofitProvider through the static
 * ServiceModule.provideApiServiceProvider.
 */
public final class ApiServiceProviderFactory implements Factory<ApiServiceProvider> {
  /**
   * Kept unresolved so the RetrofitProvider is fetched only when get() runs, not when the factory
   * is constructed.
   */
  private final Provider<RetrofitProvider> retrofitProvider;

  public ApiServiceProviderFactory(Provider<RetrofitProvider> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiServiceProvider get() {
    return provideApiServiceProvider(retrofitProvider);
  }

  public static ApiServiceProviderFactory create(Provider<RetrofitProvider> retrofitProvider) {
    return new ApiServiceProviderFactory(retrofitProvider);
  }

  public static ApiServiceProvider provideApiServiceProvider(
      Provider<RetrofitProvider> retrofitProvider) {
    return provideApiServiceProviderChecked(retrofitProvider.get());
  }

  public static ApiServiceProvider provideApiServiceProviderChecked(
      RetrofitProvider retrofitProvider) {
    ApiServiceProvider provided = ServiceModule.provideApiServiceProvider(retrofitProvider);
    // Throws NullPointerException with this message if the module returns null.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
