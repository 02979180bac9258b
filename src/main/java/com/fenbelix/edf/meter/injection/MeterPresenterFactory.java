/*
 * Dagger factory that builds a MeterReadingStateLoader from a DashboardRepository, an
 * AccountStatusRepository and two use cases. The factory holds four providers and defers every
 * lookup to the static provide(), which get() calls. Each invocation constructs a new loader and
 * calls get() on each provider exactly once.
 */
package com.fenbelix.edf.meter.injection;

import com.fenbelix.edf.g.w.injection.AccountStatusRepository;
import com.fenbelix.edf.readings.DashboardRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for MeterReadingStateLoader; it depends on AccountReadinessUseCase and
 * GetAccountWithMetersUseCase, which come from their own factories here.
 */
public final class MeterPresenterFactory implements Factory<MeterReadingStateLoader> {
  private final Provider<DashboardRepository> repository;

  private final Provider<AccountStatusRepository> api;

  /**
   * Supplies the AccountReadinessUseCase, which ApiClientFactory can build from its own
   * DashboardRepository and DateRangeChecker providers.
   */
  private final Provider<AccountReadinessUseCase> presenter;

  /**
   * Supplies the GetAccountWithMetersUseCase, which MeterRepositoryFactory can build from a
   * DashboardRepository provider.
   */
  private final Provider<GetAccountWithMetersUseCase> source;

  public MeterPresenterFactory(
      Provider<DashboardRepository> repository,
      Provider<AccountStatusRepository> api,
      Provider<AccountReadinessUseCase> presenter,
      Provider<GetAccountWithMetersUseCase> source) {
    this.repository = repository;
    this.api = api;
    this.presenter = presenter;
    this.source = source;
  }

  @Override
  public MeterReadingStateLoader get() {
    return provide(repository, api, presenter, source);
  }

  public static MeterPresenterFactory create(
      Provider<DashboardRepository> repository,
      Provider<AccountStatusRepository> api,
      Provider<AccountReadinessUseCase> presenter,
      Provider<GetAccountWithMetersUseCase> source) {
    return new MeterPresenterFactory(repository, api, presenter, source);
  }

  public static MeterReadingStateLoader provide(
      Provider<DashboardRepository> repository,
      Provider<AccountStatusRepository> api,
      Provider<AccountReadinessUseCase> presenter,
      Provider<GetAccountWithMetersUseCase> source) {
    // Provider calls run left to right in the order repository, api, presenter, source; any nested
    // use case providers resolve their own dependencies during these calls.
    return new MeterReadingStateLoader(
        repository.get(), api.get(), presenter.get(), source.get());
  }
}
