/*
 * Dagger factory that builds a SubmitMeterReadingUseCase from the dashboard repository, a
 * submitted-response mapper, a contract-to-fuel UI model transformer and a
 * GetAccountWithMetersUseCase. It stores the four providers. get() and the static provide() both
 * go through the same constructor call, yielding a new use case each time.
 */
package com.fenbelix.edf.meter.injection;

import com.fenbelix.edf.data.remote.model.response.meter.MeterSubmittedResponseMapper;
import com.fenbelix.edf.data.remote.model.response.meter.PayloadContractToFuelUiModelTransformer;
import com.fenbelix.edf.readings.DashboardRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MeterSubmittedFactory implements Factory<SubmitMeterReadingUseCase> {
  private final Provider<DashboardRepository> repository;

  private final Provider<MeterSubmittedResponseMapper> mapper;

  private final Provider<PayloadContractToFuelUiModelTransformer> transformer;

  /**
   * Supplies the account-with-meters use case, which MeterRepositoryFactory can build from its own
   * DashboardRepository provider.
   */
  private final Provider<GetAccountWithMetersUseCase> source;

  public MeterSubmittedFactory(
      Provider<DashboardRepository> repository,
      Provider<MeterSubmittedResponseMapper> mapper,
      Provider<PayloadContractToFuelUiModelTransformer> transformer,
      Provider<GetAccountWithMetersUseCase> source) {
    this.repository = repository;
    this.mapper = mapper;
    this.transformer = transformer;
    this.source = source;
  }

  @Override
  public SubmitMeterReadingUseCase get() {
    return provide(repository, mapper, transformer, source);
  }

  public static MeterSubmittedFactory create(
      Provider<DashboardRepository> repository,
      Provider<MeterSubmittedResponseMapper> mapper,
      Provider<PayloadContractToFuelUiModelTransformer> transformer,
      Provider<GetAccountWithMetersUseCase> source) {
    return new MeterSubmittedFactory(repository, mapper, transformer, source);
  }

  public static SubmitMeterReadingUseCase provide(
      Provider<DashboardRepository> repository,
      Provider<MeterSubmittedResponseMapper> mapper,
      Provider<PayloadContractToFuelUiModelTransformer> transformer,
      Provider<GetAccountWithMetersUseCase> source) {
    // Providers are queried left to right, repository first and source last.
    // MeterSubmittedResponseMapper is the same type that MeterSubmissionUseCaseFactory passes to
    // ReadConfirmationUseCase.
    return new SubmitMeterReadingUseCase(
        repository.get(), mapper.get(), transformer.get(), source.get());
  }
}
