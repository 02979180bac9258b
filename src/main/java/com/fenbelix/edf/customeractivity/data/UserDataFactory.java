/*
 * Assembles PremiseSearchUseCaseImpl objects from a PremiseRepository, a DashboardRepository and a
 * CardSearchRequestMapper, each held behind a Provider. The factory stores only these providers;
 * get() passes them to the static provideInstance, which reads each provider once and constructs a
 * new use case. Code outside Dagger can use create() to get a factory, or call provideInstance
 * directly for a single instance.
 */
package com.fenbelix.edf.customeractivity.data;

import com.fenbelix.edf.readings.DashboardRepository;
import com.fenbelix.edf.di.tariff2.PremiseRepository;
import com.fenbelix.edf.di.usecase.feature.reading.summary.CardSearchRequestMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserDataFactory implements Factory<PremiseSearchUseCaseImpl> {
  private final Provider<PremiseRepository> premiseRepositoryProvider;

  private final Provider<DashboardRepository> dashboardRepositoryProvider;

  /**
   * The mapper is imported from the reading summary feature package, outside the customeractivity
   * packages.
   */
  private final Provider<CardSearchRequestMapper> cardSearchRequestMapperProvider;

  public UserDataFactory(Provider<PremiseRepository> premiseRepositoryProvider,
      Provider<DashboardRepository> dashboardRepositoryProvider,
      Provider<CardSearchRequestMapper> cardSearchRequestMapperProvider) {
    this.premiseRepositoryProvider = premiseRepositoryProvider;
    this.dashboardRepositoryProvider = dashboardRepositoryProvider;
    this.cardSearchRequestMapperProvider = cardSearchRequestMapperProvider;
  }

  @Override
  public PremiseSearchUseCaseImpl get() {
    return provideInstance(premiseRepositoryProvider, dashboardRepositoryProvider, cardSearchRequestMapperProvider);
  }

  public static UserDataFactory create(Provider<PremiseRepository> premiseRepositoryProvider,
      Provider<DashboardRepository> dashboardRepositoryProvider,
      Provider<CardSearchRequestMapper> cardSearchRequestMapperProvider) {
    return new UserDataFactory(premiseRepositoryProvider, dashboardRepositoryProvider, cardSearchRequestMapperProvider);
  }

  public static PremiseSearchUseCaseImpl provideInstance(
      Provider<PremiseRepository> premiseRepositoryProvider,
      Provider<DashboardRepository> dashboardRepositoryProvider,
      Provider<CardSearchRequestMapper> cardSearchRequestMapperProvider) {
    // The providers are read left to right: premise, dashboard, then mapper. An exception from any
    // of them aborts construction before the later providers are asked.
    return new PremiseSearchUseCaseImpl(premiseRepositoryProvider.get(), dashboardRepositoryProvider.get(), cardSearchRequestMapperProvider.get());
  }
}
