/*
 * Builds a MeterReadingsUseCase for Dagger from a DashboardRepository and a PremiseRepository. The
 * constructor stores both providers; get() hands them to newInstance(), which resolves both of
 * them and constructs the use case.
 */
package com.fenbelix.edf.dashboard.usecase;

import com.fenbelix.edf.di.tariff2.PremiseRepository;
import com.fenbelix.edf.readings.DashboardRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ViewModelFactory implements Factory<MeterReadingsUseCase> {
  /**
   * Yields the DashboardRepository, which is passed to the use case as its first argument.
   */
  private final Provider<DashboardRepository> serviceProvider;

  private final Provider<PremiseRepository> clientProvider;

  public ViewModelFactory(Provider<DashboardRepository> serviceProvider,
      Provider<PremiseRepository> clientProvider) {
    this.serviceProvider = serviceProvider;
    this.clientProvider = clientProvider;
  }

  public static ViewModelFactory create(Provider<DashboardRepository> serviceProvider,
      Provider<PremiseRepository> clientProvider) {
    return new ViewModelFactory(serviceProvider, clientProvider);
  }

  public static MeterReadingsUseCase newInstance(Provider<DashboardRepository> serviceProvider,
                                                 Provider<PremiseRepository> clientProvider) {
    // Providers are resolved in argument order, the dashboard repository before the premise
    // repository, and a new use case is built on each call.
    return new MeterReadingsUseCase(serviceProvider.get(), clientProvider.get());
  }

  @Override
  public MeterReadingsUseCase get() {
    return newInstance(serviceProvider, clientProvider);
  }
}
