/*
 * Dagger factory assembling a ReadConfirmationUseCase from five collaborators: the dashboard
 * repository, an accounts status use case, an account status mapper, a submitted-response mapper
 * and a contract end date mapper. The constructor and create() only capture the providers. get()
 * hands them to the static provide(), which resolves each one and builds a new use case per call.
 */
package com.fenbelix.edf.meter.injection;

import com.fenbelix.edf.data.remote.model.response.meter.MeterSubmittedResponseMapper;
import com.fenbelix.edf.di.tariff2.AccountsStatusUseCase;
import com.fenbelix.edf.g.w.providers.AccountStatusMapper;
import com.fenbelix.edf.readings.DashboardRepository;
import com.fenbelix.edf.readings.mapper.ContractEndDateMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MeterSubmissionUseCaseFactory implements Factory<ReadConfirmationUseCase> {
  private final Provider<DashboardRepository> repository;

  /**
   * The gateway, store and cache fields hold an AccountsStatusUseCase, an AccountStatusMapper and
   * a ContractEndDateMapper respectively; keep these pairings in mind when editing provide().
   */
  private final Provider<AccountsStatusUseCase> gateway;

  private final Provider<AccountStatusMapper> store;

  private final Provider<MeterSubmittedResponseMapper> mapper;

  private final Provider<ContractEndDateMapper> cache;

  public MeterSubmissionUseCaseFactory(
      Provider<DashboardRepository> repository,
      Provider<AccountsStatusUseCase> gateway,
      Provider<AccountStatusMapper> store,
      Provider<MeterSubmittedResponseMapper> mapper,
      Provider<ContractEndDateMapper> cache) {
    this.repository = repository;
    this.gateway = gateway;
    this.store = store;
    this.mapper = mapper;
    this.cache = cache;
  }

  @Override
  public ReadConfirmationUseCase get() {
    return provide(repository, gateway, store, mapper, cache);
  }

  public static MeterSubmissionUseCaseFactory create(
      Provider<DashboardRepository> repository,
      Provider<AccountsStatusUseCase> gateway,
      Provider<AccountStatusMapper> store,
      Provider<MeterSubmittedResponseMapper> mapper,
      Provider<ContractEndDateMapper> cache) {
    return new MeterSubmissionUseCaseFactory(repository, gateway, store, mapper, cache);
  }

  public static ReadConfirmationUseCase provide(
      Provider<DashboardRepository> repository,
      Provider<AccountsStatusUseCase> gateway,
      Provider<AccountStatusMapper> store,
      Provider<MeterSubmittedResponseMapper> mapper,
      Provider<ContractEndDateMapper> cache) {
    // Arguments are resolved in declaration order; since all five parameter types are distinct, a
    // swapped argument here would be a compile error rather than a silent mix-up.
    return new ReadConfirmationUseCase(
        repository.get(), gateway.get(), store.get(), mapper.get(), cache.get());
  }
}
