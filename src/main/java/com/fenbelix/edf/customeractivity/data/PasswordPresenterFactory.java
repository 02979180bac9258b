/*
 * Builds AccountSwitchUseCase instances from a DashboardRepository and a PremiseRepository, each
 * reached through a Provider. The factory keeps no state beyond the two providers, and get()
 * routes through provideInstance. Direct static calls and Dagger-driven calls therefore construct
 * the use case the same way.
 */
package com.fenbelix.edf.customeractivity.data;

import com.fenbelix.edf.readings.DashboardRepository;
import com.fenbelix.edf.di.tariff2.PremiseRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PasswordPresenterFactory implements Factory<AccountSwitchUseCase> {
  private final Provider<DashboardRepository> dashboardRepositoryProvider;

  private final Provider<PremiseRepository> premiseRepositoryProvider;

  public PasswordPresenterFactory(Provider<DashboardRepository> dashboardRepositoryProvider,
      Provider<PremiseRepository> premiseRepositoryProvider) {
    this.dashboardRepositoryProvider = dashboardRepositoryProvider;
    this.premiseRepositoryProvider = premiseRepositoryProvider;
  }

  @Override
  public AccountSwitchUseCase get() {
    return provideInstance(dashboardRepositoryProvider, premiseRepositoryProvider);
  }

  public static PasswordPresenterFactory create(
      Provider<DashboardRepository> dashboardRepositoryProvider,
      Provider<PremiseRepository> premiseRepositoryProvider) {
    return new PasswordPresenterFactory(dashboardRepositoryProvider, premiseRepositoryProvider);
  }

  public static AccountSwitchUseCase provideInstance(
      Provider<DashboardRepository> dashboardRepositoryProvider,
      Provider<PremiseRepository> premiseRepositoryProvider) {
    // The dashboard repository comes first and the premise repository second, the order the
    // constructor takes them; each call here yields a new AccountSwitchUseCase.
    return new AccountSwitchUseCase(dashboardRepositoryProvider.get(), premiseRepositoryProvider.get());
  }
}
