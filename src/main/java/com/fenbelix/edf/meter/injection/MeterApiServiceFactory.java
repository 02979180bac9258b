/*
 * Dagger factory creating a LastMeterReadDateUseCase from an AccountStatusRepository; the provider
 * is stored at construction and resolved on each get() or provide() call.
 */
package com.fenbelix.edf.meter.injection;

import com.fenbelix.edf.g.w.injection.AccountStatusRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MeterApiServiceFactory implements Factory<LastMeterReadDateUseCase> {
  private final Provider<AccountStatusRepository> api;

  public MeterApiServiceFactory(Provider<AccountStatusRepository> api) {
    this.api = api;
  }

  @Override
  public LastMeterReadDateUseCase get() {
    return provide(api);
  }

  public static MeterApiServiceFactory create(Provider<AccountStatusRepository> api) {
    return new MeterApiServiceFactory(api);
  }

  public static LastMeterReadDateUseCase provide(Provider<AccountStatusRepository> api) {
    // Nothing is cached here, so repeated calls produce distinct use cases even when the
    // repository provider returns a shared instance.
    return new LastMeterReadDateUseCase(api.get());
  }
}
