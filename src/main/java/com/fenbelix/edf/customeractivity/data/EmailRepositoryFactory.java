/*
 * Produces ResetMeterReadingUseCase instances from a DashboardRepository provider; both get() and
 * the static provideInstance build a new use case on each call.
 */
package com.fenbelix.edf.customeractivity.data;

import com.fenbelix.edf.readings.DashboardRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class EmailRepositoryFactory implements Factory<ResetMeterReadingUseCase> {
  private final Provider<DashboardRepository> dashboardRepositoryProvider;

  public EmailRepositoryFactory(Provider<DashboardRepository> dashboardRepositoryProvider) {
    // The provider is stored without a check; a null one surfaces only later, as a
    // NullPointerException when get() first reads it.
    this.dashboardRepositoryProvider = dashboardRepositoryProvider;
  }

  @Override
  public ResetMeterReadingUseCase get() {
    return provideInstance(dashboardRepositoryProvider);
  }

  public static EmailRepositoryFactory create(
      Provider<DashboardRepository> dashboardRepositoryProvider) {
    return new EmailRepositoryFactory(dashboardRepositoryProvider);
  }

  public static ResetMeterReadingUseCase provideInstance(
      Provider<DashboardRepository> dashboardRepositoryProvider) {
    return new ResetMeterReadingUseCase(dashboardRepositoryProvider.get());
  }
}
