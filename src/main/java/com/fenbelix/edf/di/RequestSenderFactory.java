/*
 * Dagger factory that builds a RequestSender from a java.net.Proxy and an AppLogger through the
 * static VerifoneModule.createRequestSender. Both Providers are resolved on each get(), proxy
 * first, and a null sender causes NullPointerException.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.core.AppLogger;
import com.fenbelix.edf.data.remote.verifone.service.request.RequestSender;

import java.net.Proxy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RequestSenderFactory implements Factory<RequestSender> {
  private final Provider<Proxy> proxyProvider;

  private final Provider<AppLogger> appLogger;

  public RequestSenderFactory(Provider<Proxy> proxyProvider, Provider<AppLogger> appLogger) {
    this.proxyProvider = proxyProvider;
    this.appLogger = appLogger;
  }

  @Override
  public RequestSender get() {
    return provideRequestSender(proxyProvider, appLogger);
  }

  public static RequestSenderFactory create(Provider<Proxy> proxyProvider,
      Provider<AppLogger> appLogger) {
    return new RequestSenderFactory(proxyProvider, appLogger);
  }

  public static RequestSender provideRequestSender(Provider<Proxy> proxyProvider,
      Provider<AppLogger> appLogger) {
    // Resolving happens here, so the checked method below can also be called with objects obtained
    // elsewhere.
    return provideRequestSenderChecked(proxyProvider.get(), appLogger.get());
  }

  public static RequestSender provideRequestSenderChecked(Proxy proxyProvider,
      AppLogger appLogger) {
    RequestSender provided = VerifoneModule.createRequestSender(proxyProvider, appLogger);
    // Rejects a null sender with NullPointerException carrying this message.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
