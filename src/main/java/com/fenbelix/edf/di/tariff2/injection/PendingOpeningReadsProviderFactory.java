/*
 * Produces PendingOpeningReadsProvider objects whose only dependency is an AccountsStatusUseCase.
 * get() delegates to the static provideInstance, which resolves the use case and passes it to the
 * constructor, yielding a new object per call.
 */
package com.fenbelix.edf.di.tariff2.injection;

import com.fenbelix.edf.g.w.injection.PendingOpeningReadsProvider;
import com.fenbelix.edf.di.tariff2.AccountsStatusUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PendingOpeningReadsProviderFactory implements Factory<PendingOpeningReadsProvider> {
  /**
   * Kept as a provider so the use case is resolved at each get() rather than when the factory is
   * built.
   */
  private final Provider<AccountsStatusUseCase> accountsStatusUseCaseProvider;

  public PendingOpeningReadsProviderFactory(Provider<AccountsStatusUseCase> accountsStatusUseCaseProvider) {
    this.accountsStatusUseCaseProvider = accountsStatusUseCaseProvider;
  }

  @Override
  public PendingOpeningReadsProvider get() {
    return PendingOpeningReadsProviderFactory.provideInstance(accountsStatusUseCaseProvider);
  }

  public static PendingOpeningReadsProviderFactory newInstance(Provider<AccountsStatusUseCase> accountsStatusUseCaseProvider) {
    return new PendingOpeningReadsProviderFactory(accountsStatusUseCaseProvider);
  }

  public static PendingOpeningReadsProvider provideInstance(
      Provider<AccountsStatusUseCase> accountsStatusUseCaseProvider) {
    return new PendingOpeningReadsProvider(accountsStatusUseCaseProvider.get());
  }
}
