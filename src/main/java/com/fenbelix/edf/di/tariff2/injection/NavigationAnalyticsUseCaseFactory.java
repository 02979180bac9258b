/*
 * Builds a NavigationAnalyticsUseCase from six collaborators: a premise result source, account
 * summary and premise selection use cases, the selected-premise accounts repository, a
 * PaygAccountNumberLister and a meter-reading reset use case. The factory keeps one provider per
 * collaborator and defers resolving them until get() or provideInstance is called. All three entry
 * points take the providers in one fixed order, which is the order the use case's constructor
 * expects.
 */
package com.fenbelix.edf.di.tariff2.injection;

import com.fenbelix.edf.g.w.injection.NavigationAnalyticsUseCase;
import com.fenbelix.edf.g.w.injection.PremiseResultSource;
import com.fenbelix.edf.customeractivity.data.AccountSummaryUseCase;
import com.fenbelix.edf.customeractivity.data.PremiseSelectUseCase;
import com.fenbelix.edf.customeractivity.data.ResetMeterReadingUseCase;
import com.fenbelix.edf.customeractivity.data.SelectedPremiseAccountsRepository;
import com.fenbelix.edf.payg.PaygAccountNumberLister;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NavigationAnalyticsUseCaseFactory implements Factory<NavigationAnalyticsUseCase> {
  /**
   * Provider fields are final and written only in the constructor, so the set of collaborators
   * cannot change after construction.
   */
  private final Provider<PremiseResultSource> premiseResultSourceProvider;

  private final Provider<AccountSummaryUseCase> accountSummaryUseCaseProvider;

  private final Provider<PremiseSelectUseCase> premiseSelectUseCaseProvider;

  private final Provider<SelectedPremiseAccountsRepository> selectedPremiseAccountsRepositoryProvider;

  private final Provider<PaygAccountNumberLister> paygAccountNumberListerProvider;

  private final Provider<ResetMeterReadingUseCase> resetMeterReadingUseCaseProvider;

  /**
   * The constructor only stores the providers and queries none of them, so no dependency is
   * created while the factory is being built.
   */
  public NavigationAnalyticsUseCaseFactory(Provider<PremiseResultSource> premiseResultSourceProvider, Provider<AccountSummaryUseCase> accountSummaryUseCaseProvider, Provider<PremiseSelectUseCase> premiseSelectUseCaseProvider, Provider<SelectedPremiseAccountsRepository> selectedPremiseAccountsRepositoryProvider, Provider<PaygAccountNumberLister> paygAccountNumberListerProvider, Provider<ResetMeterReadingUseCase> resetMeterReadingUseCaseProvider) {
    this.premiseResultSourceProvider = premiseResultSourceProvider;
    this.accountSummaryUseCaseProvider = accountSummaryUseCaseProvider;
    this.premiseSelectUseCaseProvider = premiseSelectUseCaseProvider;
    this.selectedPremiseAccountsRepositoryProvider = selectedPremiseAccountsRepositoryProvider;
    this.paygAccountNumberListerProvider = paygAccountNumberListerProvider;
    this.resetMeterReadingUseCaseProvider = resetMeterReadingUseCaseProvider;
  }

  /**
   * Returns a new use case on every call; the factory holds no cached instance.
   */
  @Override
  public NavigationAnalyticsUseCase get() {
    return NavigationAnalyticsUseCaseFactory.provideInstance(premiseResultSourceProvider, accountSummaryUseCaseProvider, premiseSelectUseCaseProvider, selectedPremiseAccountsRepositoryProvider, paygAccountNumberListerProvider, resetMeterReadingUseCaseProvider);
  }

  /**
   * Does the same as the constructor but offers it as a static entry point.
   */
  public static NavigationAnalyticsUseCaseFactory newInstance(Provider<PremiseResultSource> premiseResultSourceProvider, Provider<AccountSummaryUseCase> accountSummaryUseCaseProvider, Provider<PremiseSelectUseCase> premiseSelectUseCaseProvider, Provider<SelectedPremiseAccountsRepository> selectedPremiseAccountsRepositoryProvider, Provider<PaygAccountNumberLister> paygAccountNumberListerProvider, Provider<ResetMeterReadingUseCase> resetMeterReadingUseCaseProvider) {
    return new NavigationAnalyticsUseCaseFactory(premiseResultSourceProvider, accountSummaryUseCaseProvider, premiseSelectUseCaseProvider, selectedPremiseAccountsRepositoryProvider, paygAccountNumberListerProvider, resetMeterReadingUseCaseProvider);
  }

  /**
   * Each provider's get() is called exactly once per invocation, in parameter order from left to
   * right. An exception from any of them stops construction and propagates to the caller.
   */
  public static NavigationAnalyticsUseCase provideInstance(Provider<PremiseResultSource> premiseResultSourceProvider, Provider<AccountSummaryUseCase> accountSummaryUseCaseProvider, Provider<PremiseSelectUseCase> premiseSelectUseCaseProvider, Provider<SelectedPremiseAccountsRepository> selectedPremiseAccountsRepositoryProvider, Provider<PaygAccountNumberLister> paygAccountNumberListerProvider, Provider<ResetMeterReadingUseCase> resetMeterReadingUseCaseProvider) {
    return new NavigationAnalyticsUseCase(premiseResultSourceProvider.get(), accountSummaryUseCaseProvider.get(), premiseSelectUseCaseProvider.get(), selectedPremiseAccountsRepositoryProvider.get(), paygAccountNumberListerProvider.get(), resetMeterReadingUseCaseProvider.get());
  }
}
