/*
 * Supplies a StringProvider by passing the AppCredentialsProvider that its provider gives to
 * NetworkModule.createPollingUrlProvider. get and provideInstance both resolve that provider and
 * route the call through provideStringProvider.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.data.remote.StringProvider;
import com.fenbelix.edf.data.remote.access.AppCredentialsProvider;

public final class StringProviderFactory2 implements dagger.internal.Factory<StringProvider> {
  private final javax.inject.Provider<AppCredentialsProvider> appCredentialsProvider;

  public StringProviderFactory2(
      javax.inject.Provider<AppCredentialsProvider> appCredentialsProvider) {
    this.appCredentialsProvider = appCredentialsProvider;
  }

  @Override
  public StringProvider get() {
    return provideStringProvider(appCredentialsProvider.get());
  }

  /**
   * Only stores the provider; the provider is first called by get.
   */
  public static StringProviderFactory2 create(
      javax.inject.Provider<AppCredentialsProvider> appCredentialsProvider) {
    return new StringProviderFactory2(appCredentialsProvider);
  }

  public static StringProvider provideInstance(
      javax.inject.Provider<AppCredentialsProvider> appCredentialsProvider) {
    return provideStringProvider(appCredentialsProvider.get());
  }

  public static StringProvider provideStringProvider(
      AppCredentialsProvider appCredentialsProvider) {
    // The module method is static, so no module is held. A null result makes checkNotNull throw a
    // NullPointerException with the message below.
    return dagger.internal.Preconditions.checkNotNull(
        NetworkModule.createPollingUrlProvider(appCredentialsProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
