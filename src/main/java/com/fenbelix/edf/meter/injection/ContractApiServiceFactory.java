/*
 * Dagger factory that supplies a DateRangeChecker built around a DateTimeProvider, creating a new
 * checker on each get() or provide() call.
 */
package com.fenbelix.edf.meter.injection;

import com.fenbelix.edf.datetime.DateTimeProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContractApiServiceFactory implements Factory<DateRangeChecker> {
  private final Provider<DateTimeProvider> contractSource;

  public ContractApiServiceFactory(Provider<DateTimeProvider> contractSource) {
    this.contractSource = contractSource;
  }

  @Override
  public DateRangeChecker get() {
    return provide(contractSource);
  }

  public static ContractApiServiceFactory create(Provider<DateTimeProvider> contractSource) {
    return new ContractApiServiceFactory(contractSource);
  }

  public static DateRangeChecker provide(Provider<DateTimeProvider> contractSource) {
    // The DateTimeProvider is fetched at build time, so each checker holds whatever instance the
    // provider returns for that call.
    return new DateRangeChecker(contractSource.get());
  }
}
