/*
 * Builds TopUpHistoryRequestUseCase instances from an AccountsStatusUseCase, a DateFormatter and a
 * PremiseResultSource, each reached through a Provider. The factory holds only those providers,
 * and both get() and provideInstance create a new use case per call. The result can feed
 * TopUpHistoryPresenterFactory, which takes a Provider of this same type.
 */
package com.fenbelix.edf.topup.request;

import com.fenbelix.edf.datetime.DateFormatter;
import com.fenbelix.edf.di.tariff2.AccountsStatusUseCase;
import com.fenbelix.edf.g.w.injection.PremiseResultSource;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TopUpServiceFactory implements Factory<TopUpHistoryRequestUseCase> {
  private final Provider<AccountsStatusUseCase> accountsStatusUseCaseProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<PremiseResultSource> premiseResultSourceProvider;

  public TopUpServiceFactory(Provider<AccountsStatusUseCase> accountsStatusUseCaseProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<PremiseResultSource> premiseResultSourceProvider) {
    // Each field is assigned once; because the fields are final, the wiring cannot change after
    // construction.
    this.accountsStatusUseCaseProvider = accountsStatusUseCaseProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.premiseResultSourceProvider = premiseResultSourceProvider;
  }

  @Override
  public TopUpHistoryRequestUseCase get() {
    return provideInstance(accountsStatusUseCaseProvider, dateFormatterProvider, premiseResultSourceProvider);
  }

  public static TopUpServiceFactory create(
      Provider<AccountsStatusUseCase> accountsStatusUseCaseProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<PremiseResultSource> premiseResultSourceProvider) {
    return new TopUpServiceFactory(accountsStatusUseCaseProvider, dateFormatterProvider, premiseResultSourceProvider);
  }

  public static TopUpHistoryRequestUseCase provideInstance(
      Provider<AccountsStatusUseCase> accountsStatusUseCaseProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<PremiseResultSource> premiseResultSourceProvider) {
    // The providers are read left to right: account status, formatter, then premise source. An
    // exception from one stops construction before the rest are asked.
    return new TopUpHistoryRequestUseCase(accountsStatusUseCaseProvider.get(), dateFormatterProvider.get(), premiseResultSourceProvider.get());
  }
}
