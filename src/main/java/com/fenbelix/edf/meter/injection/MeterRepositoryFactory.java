/*
 * Dagger factory that constructs a GetAccountWithMetersUseCase from a DashboardRepository.
 * MeterPresenterFactory, MeterSubmittedFactory and ContractLocalSourceFactory each take a provider
 * of this type as their source dependency.
 */
package com.fenbelix.edf.meter.injection;

import com.fenbelix.edf.readings.DashboardRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a GetAccountWithMetersUseCase from the dashboard repository; a new listener per get() call.
 */
public final class MeterRepositoryFactory implements Factory<GetAccountWithMetersUseCase> {
  private final Provider<DashboardRepository> repository;

  public MeterRepositoryFactory(Provider<DashboardRepository> repository) {
    this.repository = repository;
  }

  @Override
  public GetAccountWithMetersUseCase get() {
    return provide(repository);
  }

  public static MeterRepositoryFactory create(Provider<DashboardRepository> repository) {
    return new MeterRepositoryFactory(repository);
  }

  /**
   * Nothing is memoised, so each caller of provide() or get() receives a separate use case
   * instance.
   */
  public static GetAccountWithMetersUseCase provide(Provider<DashboardRepository> repository) {
    return new GetAccountWithMetersUseCase(repository.get());
  }
}
