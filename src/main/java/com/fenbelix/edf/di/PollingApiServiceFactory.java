/*
 * Supplies a PollingApiServiceProvider built by NetworkModule.createPollingApiServiceProvider from
 * a RetrofitProvider. get and provideInstance both resolve the RetrofitProvider and pass it to
 * providePollingApiService, which rejects a null result.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.data.remote.PollingApiServiceProvider;
import com.fenbelix.edf.data.remote.RetrofitProvider;

public final class PollingApiServiceFactory implements dagger.internal.Factory<PollingApiServiceProvider> {
  private final javax.inject.Provider<RetrofitProvider> retrofitProvider;

  public PollingApiServiceFactory(javax.inject.Provider<RetrofitProvider> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PollingApiServiceProvider get() {
    return providePollingApiService(retrofitProvider.get());
  }

  /**
   * Only stores the provider; nothing is resolved until get.
   */
  public static PollingApiServiceFactory create(javax.inject.Provider<RetrofitProvider> retrofitProvider) {
    return new PollingApiServiceFactory(retrofitProvider);
  }

  public static PollingApiServiceProvider provideInstance(
      javax.inject.Provider<RetrofitProvider> retrofitProvider) {
    return providePollingApiService(retrofitProvider.get());
  }

  public static PollingApiServiceProvider providePollingApiService(
      RetrofitProvider retrofitProvider) {
    // The module method is called statically, so no module instance is held. This differs from the
    // factories here that keep an AppModule or a ServiceModule.
    return dagger.internal.Preconditions.checkNotNull(
        NetworkModule.createPollingApiServiceProvider(retrofitProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
