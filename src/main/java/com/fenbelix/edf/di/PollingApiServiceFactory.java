package com.fenbelix.edf.di;

import com.fenbelix.edf.data.remote.PollingApiServiceProvider;
import com.fenbelix.edf.data.remote.RetrofitProvider;

/**
 * Factory for the PollingApiServiceProvider, built from a RetrofitProvider supplied on demand.
 */
public final class PollingApiServiceFactory implements h.b.c<PollingApiServiceProvider> {
  private final j.a.a<RetrofitProvider> retrofitProvider;

  public PollingApiServiceFactory(j.a.a<RetrofitProvider> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Reads the RetrofitProvider at call time, not at construction, so each call sees what
   * retrofitProvider returns then.
   */
  @Override
  public PollingApiServiceProvider get() {
    return providePollingApiService(retrofitProvider.get());
  }

  public static PollingApiServiceFactory create(j.a.a<RetrofitProvider> retrofitProvider) {
    return new PollingApiServiceFactory(retrofitProvider);
  }

  public static PollingApiServiceProvider provideInstance(
      j.a.a<RetrofitProvider> retrofitProvider) {
    return providePollingApiService(retrofitProvider.get());
  }

  /**
   * Delegates to NetworkModule.createPollingApiServiceProvider; the message is passed along with
   * the result in case it is null.
   */
  public static PollingApiServiceProvider providePollingApiService(
      RetrofitProvider retrofitProvider) {
    return h.b.f_2.c(
        NetworkModule.createPollingApiServiceProvider(retrofitProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
