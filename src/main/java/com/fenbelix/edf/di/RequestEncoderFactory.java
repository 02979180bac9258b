/*
 * Builds a RequestEncoder from an AppLogger. get calls provideFromProviders, which resolves the
 * logger, then provideChecked, which passes it to the static VerifoneModule.createRequestEncoder.
 * The AppLogger type here is the one AnalyticsLoggerFactory produces. Nothing is cached, so each
 * get call asks the logger provider again and runs createRequestEncoder again.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.core.AppLogger;
import com.fenbelix.edf.data.remote.verifone.service.request.RequestEncoder;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RequestEncoderFactory implements Factory<RequestEncoder> {

  /**
   * Only dependency; no module instance is held because createRequestEncoder is static.
   */
  private final Provider<AppLogger> appLoggerProvider;

  public RequestEncoderFactory(Provider<AppLogger> appLoggerProvider) {
    this.appLoggerProvider = appLoggerProvider;
  }

  @Override
  public RequestEncoder get() {
    return provideFromProviders(appLoggerProvider);
  }

  public static RequestEncoderFactory create(Provider<AppLogger> appLoggerProvider) {
    return new RequestEncoderFactory(appLoggerProvider);
  }

  public static RequestEncoder provideFromProviders(Provider<AppLogger> appLoggerProvider) {
    return provideChecked(appLoggerProvider.get());
  }

  /**
   * A null encoder from createRequestEncoder throws NullPointerException with the given message
   * instead of being returned.
   */
  public static RequestEncoder provideChecked(AppLogger appLogger) {
    return Preconditions.checkNotNull(
        VerifoneModule.createRequestEncoder(appLogger),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
