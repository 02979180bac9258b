/*
 * Assembles RegisterCardAndPayAccountsUseCase for Dagger from three providers: one of
 * RegisterCardUseCase, one of ResetMeterReadingUseCase and one of AccountStatusRepository. The
 * constructor and create only store them. Each get() passes them to provideInstance, which
 * resolves all three at call time and hands the values to the use case constructor in that fixed
 * order.
 */
package com.fenbelix.edf.di.usecase.account;

import com.fenbelix.edf.customeractivity.data.ResetMeterReadingUseCase;
import com.fenbelix.edf.g.w.injection.AccountStatusRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RegisterCardAndPayAccountsUseCaseFactory implements Factory<RegisterCardAndPayAccountsUseCase> {
  private final Provider<RegisterCardUseCase> tariffProvider;

  private final Provider<ResetMeterReadingUseCase> contractProvider;

  private final Provider<AccountStatusRepository> meterProvider;

  public RegisterCardAndPayAccountsUseCaseFactory(Provider<RegisterCardUseCase> tariffProvider,
      Provider<ResetMeterReadingUseCase> contractProvider,
      Provider<AccountStatusRepository> meterProvider) {

    this.tariffProvider = tariffProvider;
    this.contractProvider = contractProvider;
    this.meterProvider = meterProvider;
  }

  @Override
  public RegisterCardAndPayAccountsUseCase get() {
    return provideInstance(tariffProvider, contractProvider, meterProvider);
  }

  public static RegisterCardAndPayAccountsUseCase provideInstance(
      Provider<RegisterCardUseCase> tariffProvider,
      Provider<ResetMeterReadingUseCase> contractProvider,
      Provider<AccountStatusRepository> meterProvider) {

    // If the RegisterCardUseCase provider is a RegisterCardUseCaseFactory, every use case made
    // here gets its own RegisterCardUseCase, since that factory builds a new one per get().
    return new RegisterCardAndPayAccountsUseCase(tariffProvider.get(), contractProvider.get(), meterProvider.get());
  }

  public static RegisterCardAndPayAccountsUseCaseFactory create(
      Provider<RegisterCardUseCase> tariffProvider,
      Provider<ResetMeterReadingUseCase> contractProvider,
      Provider<AccountStatusRepository> meterProvider) {

    return new RegisterCardAndPayAccountsUseCaseFactory(tariffProvider, contractProvider, meterProvider);
  }
}
