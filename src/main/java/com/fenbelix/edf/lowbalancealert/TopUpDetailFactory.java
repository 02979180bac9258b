/*
 * Creates SetLowBalanceAlertRequestUseCase instances from a PremiseResultSource and a
 * GetPaygAccounts, each obtained through a Provider when get() or provideInstance runs. Each call
 * builds a new use case, and the factory itself holds only the two providers.
 * TopUpDetailPresenterFactory takes a Provider of this use case type, so this factory can supply
 * it.
 */
package com.fenbelix.edf.lowbalancealert;

import com.fenbelix.edf.payg.GetPaygAccounts;
import com.fenbelix.edf.g.w.injection.PremiseResultSource;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TopUpDetailFactory implements Factory<SetLowBalanceAlertRequestUseCase> {
  private final Provider<PremiseResultSource> premiseResultSourceProvider;

  private final Provider<GetPaygAccounts> getPaygAccountsProvider;

  public TopUpDetailFactory(Provider<PremiseResultSource> premiseResultSourceProvider,
      Provider<GetPaygAccounts> getPaygAccountsProvider) {
    this.premiseResultSourceProvider = premiseResultSourceProvider;
    this.getPaygAccountsProvider = getPaygAccountsProvider;
  }

  @Override
  public SetLowBalanceAlertRequestUseCase get() {
    return provideInstance(premiseResultSourceProvider, getPaygAccountsProvider);
  }

  public static TopUpDetailFactory create(
      Provider<PremiseResultSource> premiseResultSourceProvider,
      Provider<GetPaygAccounts> getPaygAccountsProvider) {
    return new TopUpDetailFactory(premiseResultSourceProvider, getPaygAccountsProvider);
  }

  public static SetLowBalanceAlertRequestUseCase provideInstance(
      Provider<PremiseResultSource> premiseResultSourceProvider,
      Provider<GetPaygAccounts> getPaygAccountsProvider) {
    // The premise source is read before the accounts provider, the order the constructor expects.
    return new SetLowBalanceAlertRequestUseCase(premiseResultSourceProvider.get(), getPaygAccountsProvider.get());
  }
}
