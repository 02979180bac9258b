/*
 * Builds PaymentModelMapper instances from an AccountsStatusUseCase, a SelectedPremiseProvider and
 * a PayTypeMapper. The three providers are stored at construction and resolved together each time
 * get() or provideInstance runs, so one call yields one new mapper. The constructor, newInstance
 * and provideInstance share the same parameter order, which matches the mapper's constructor.
 */
package com.fenbelix.edf.di.tariff2.injection;

import com.fenbelix.edf.g.w.injection.PaymentModelMapper;
import com.fenbelix.edf.contract.mapper2.PayTypeMapper;
import com.fenbelix.edf.di.tariff2.AccountsStatusUseCase;
import com.fenbelix.edf.di.tariff2.SelectedPremiseProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PaymentModelMapperFactory implements Factory<PaymentModelMapper> {
  private final Provider<AccountsStatusUseCase> accountsStatusUseCaseProvider;

  private final Provider<SelectedPremiseProvider> selectedPremiseProviderProvider;

  private final Provider<PayTypeMapper> payTypeMapperProvider;

  public PaymentModelMapperFactory(Provider<AccountsStatusUseCase> accountsStatusUseCaseProvider,
      Provider<SelectedPremiseProvider> selectedPremiseProviderProvider, Provider<PayTypeMapper> payTypeMapperProvider) {
    this.accountsStatusUseCaseProvider = accountsStatusUseCaseProvider;
    this.selectedPremiseProviderProvider = selectedPremiseProviderProvider;
    this.payTypeMapperProvider = payTypeMapperProvider;
  }

  /**
   * Nothing is cached: two calls return two distinct mappers, even when the providers hand back
   * the same dependencies.
   */
  @Override
  public PaymentModelMapper get() {
    return PaymentModelMapperFactory.provideInstance(accountsStatusUseCaseProvider, selectedPremiseProviderProvider, payTypeMapperProvider);
  }

  public static PaymentModelMapperFactory newInstance(Provider<AccountsStatusUseCase> accountsStatusUseCaseProvider,
      Provider<SelectedPremiseProvider> selectedPremiseProviderProvider, Provider<PayTypeMapper> payTypeMapperProvider) {
    return new PaymentModelMapperFactory(accountsStatusUseCaseProvider, selectedPremiseProviderProvider, payTypeMapperProvider);
  }

  public static PaymentModelMapper provideInstance(Provider<AccountsStatusUseCase> accountsStatusUseCaseProvider,
      Provider<SelectedPremiseProvider> selectedPremiseProviderProvider, Provider<PayTypeMapper> payTypeMapperProvider) {
    // Providers are queried left to right. If one throws, the later ones are not queried and no
    // mapper is created.
    return new PaymentModelMapper(accountsStatusUseCaseProvider.get(), selectedPremiseProviderProvider.get(), payTypeMapperProvider.get());
  }
}
