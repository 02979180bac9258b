/*
 * Provides MeterReadingUseCase instances built from a DashboardRepository provider; every get()
 * goes through the static provideInstance and returns a new use case.
 */
package com.fenbelix.edf.customeractivity.data;

import com.fenbelix.edf.readings.DashboardRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PhoneRepositoryFactory implements Factory<MeterReadingUseCase> {
  private final Provider<DashboardRepository> dashboardRepositoryProvider;

  public PhoneRepositoryFactory(Provider<DashboardRepository> dashboardRepositoryProvider) {
    this.dashboardRepositoryProvider = dashboardRepositoryProvider;
  }

  @Override
  public MeterReadingUseCase get() {
    return provideInstance(dashboardRepositoryProvider);
  }

  public static PhoneRepositoryFactory create(
      Provider<DashboardRepository> dashboardRepositoryProvider) {
    return new PhoneRepositoryFactory(dashboardRepositoryProvider);
  }

  public static MeterReadingUseCase provideInstance(
      Provider<DashboardRepository> dashboardRepositoryProvider) {
    // The repository is resolved at this point, not when the factory is created, so creating the
    // factory never touches the provider.
    return new MeterReadingUseCase(dashboardRepositoryProvider.get());
  }
}
