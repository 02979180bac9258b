/*
 * Dagger factory producing an AccountReadinessUseCase from a DashboardRepository and a
 * DateRangeChecker. It keeps both providers and resolves them only when get() or provide() runs,
 * creating a fresh use case every time.
 */
package com.fenbelix.edf.meter.injection;

import com.fenbelix.edf.readings.DashboardRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ApiClientFactory implements Factory<AccountReadinessUseCase> {
  private final Provider<DashboardRepository> repository;

  private final Provider<DateRangeChecker> service;

  public ApiClientFactory(
      Provider<DashboardRepository> repository, Provider<DateRangeChecker> service) {
    this.repository = repository;
    this.service = service;
  }

  @Override
  public AccountReadinessUseCase get() {
    return provide(repository, service);
  }

  public static ApiClientFactory create(
      Provider<DashboardRepository> repository, Provider<DateRangeChecker> service) {
    return new ApiClientFactory(repository, service);
  }

  public static AccountReadinessUseCase provide(
      Provider<DashboardRepository> repository, Provider<DateRangeChecker> service) {
    // Java evaluates arguments left to right, so the repository provider is called before the
    // checker provider, and the results are passed by position to the constructor.
    return new AccountReadinessUseCase(repository.get(), service.get());
  }
}
