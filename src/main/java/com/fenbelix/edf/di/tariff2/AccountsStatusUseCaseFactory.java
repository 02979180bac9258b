/*
 * Supplies AccountsStatusUseCase to Dagger by pairing a PremiseRepository provider with a
 * SelectedAccountProvider provider. get() forwards to the static provideInstance, which resolves
 * both providers and hands the results to the use case constructor in declaration order.
 */
package com.fenbelix.edf.di.tariff2;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AccountsStatusUseCaseFactory implements Factory<AccountsStatusUseCase> {
  private final Provider<PremiseRepository> firstProvider;

  private final Provider<SelectedAccountProvider> secondProvider;

  public AccountsStatusUseCaseFactory(Provider<PremiseRepository> firstProvider,
      Provider<SelectedAccountProvider> secondProvider) {

    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public AccountsStatusUseCase get() {
    return provideInstance(firstProvider, secondProvider);
  }

  public static AccountsStatusUseCase provideInstance(Provider<PremiseRepository> firstProvider,
      Provider<SelectedAccountProvider> secondProvider) {

    // A fresh use case is built per call, with its dependencies taken from the providers at that
    // moment rather than when create ran.
    return new AccountsStatusUseCase(firstProvider.get(), secondProvider.get());
  }

  public static AccountsStatusUseCaseFactory create(Provider<PremiseRepository> firstProvider,
      Provider<SelectedAccountProvider> secondProvider) {

    return new AccountsStatusUseCaseFactory(firstProvider, secondProvider);
  }
}
