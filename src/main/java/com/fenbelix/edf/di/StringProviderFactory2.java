package com.fenbelix.edf.di;

import com.fenbelix.edf.data.remote.StringProvider;
import com.fenbelix.edf.data.remote.access.AppCredentialsProvider;

/**
 * Factory for the StringProvider used for polling, built from app credentials.
 */
public final class StringProviderFactory2 implements h.b.c<StringProvider> {
  private final j.a.a<AppCredentialsProvider> appCredentialsProvider;

  public StringProviderFactory2(
      j.a.a<AppCredentialsProvider> appCredentialsProvider) {
    this.appCredentialsProvider = appCredentialsProvider;
  }

  /**
   * Reads AppCredentialsProvider at call time, so each call uses whatever credentials the provider
   * gives then.
   */
  @Override
  public StringProvider get() {
    return provideStringProvider(appCredentialsProvider.get());
  }

  public static StringProviderFactory2 create(
      j.a.a<AppCredentialsProvider> appCredentialsProvider) {
    return new StringProviderFactory2(appCredentialsProvider);
  }

  public static StringProvider provideInstance(
      j.a.a<AppCredentialsProvider> appCredentialsProvider) {
    return provideStringProvider(appCredentialsProvider.get());
  }

  /**
   * Delegates to NetworkModule.createPollingUrlProvider; the message accompanies the result in
   * case it is null.
   */
  public static StringProvider provideStringProvider(
      AppCredentialsProvider appCredentialsProvider) {
    return h.b.f_2.c(
        NetworkModule.createPollingUrlProvider(appCredentialsProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
