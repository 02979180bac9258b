/*
 * Dagger factory wiring a DashboardRepository and an Authenticator into an
 * AuthenticatedMeterReadingLoader. get() forwards the two stored providers to the static
 * provide(), which callers can also use directly with their own providers; either path constructs
 * a new loader per call.
 */
package com.fenbelix.edf.meter.injection;

import com.fenbelix.edf.data.remote.Authenticator;
import com.fenbelix.edf.readings.DashboardRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthInterceptorFactory implements Factory<AuthenticatedMeterReadingLoader> {
  private final Provider<DashboardRepository> repository;

  private final Provider<Authenticator> authenticator;

  public AuthInterceptorFactory(
      Provider<DashboardRepository> repository, Provider<Authenticator> authenticator) {
    this.repository = repository;
    this.authenticator = authenticator;
  }

  @Override
  public AuthenticatedMeterReadingLoader get() {
    return provide(repository, authenticator);
  }

  public static AuthInterceptorFactory create(
      Provider<DashboardRepository> repository, Provider<Authenticator> authenticator) {
    return new AuthInterceptorFactory(repository, authenticator);
  }

  public static AuthenticatedMeterReadingLoader provide(
      Provider<DashboardRepository> repository, Provider<Authenticator> authenticator) {
    // Each provider is queried once per call, repository first; whether repeated calls share a
    // repository or authenticator depends on how those providers are scoped.
    return new AuthenticatedMeterReadingLoader(repository.get(), authenticator.get());
  }
}
