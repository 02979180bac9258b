/*
 * Assembles an AccountSummaryLoader from five collaborators: an account status use case, a premise
 * repository, a selected-account provider, a current-date provider and an authenticator. The
 * factory stores one provider per collaborator and resolves all five only when get() or
 * provideInstance runs, so building the factory itself creates nothing. The constructor,
 * newInstance and provideInstance all take the providers in the same order, and that order must
 * match the loader's constructor parameters.
 */
package com.fenbelix.edf.di.tariff2.injection;

import com.fenbelix.edf.g.w.injection.AccountSummaryLoader;
import com.fenbelix.edf.g.w.injection.CurrentDateProvider;
import com.fenbelix.edf.data.remote.Authenticator;
import com.fenbelix.edf.di.tariff2.AccountsStatusUseCase;
import com.fenbelix.edf.di.tariff2.PremiseRepository;
import com.fenbelix.edf.di.tariff2.SelectedAccountProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AccountSummaryLoaderFactory implements Factory<AccountSummaryLoader> {
  /**
   * The five provider fields are final and set only by the constructor, so a factory always
   * resolves against the same providers.
   */
  private final Provider<AccountsStatusUseCase> accountsStatusUseCaseProvider;

  private final Provider<PremiseRepository> premiseRepositoryProvider;

  private final Provider<SelectedAccountProvider> selectedAccountProviderProvider;

  private final Provider<CurrentDateProvider> currentDateProviderProvider;

  private final Provider<Authenticator> authenticatorProvider;

  public AccountSummaryLoaderFactory(Provider<AccountsStatusUseCase> accountsStatusUseCaseProvider, Provider<PremiseRepository> premiseRepositoryProvider,
      Provider<SelectedAccountProvider> selectedAccountProviderProvider, Provider<CurrentDateProvider> currentDateProviderProvider,
      Provider<Authenticator> authenticatorProvider) {
    this.accountsStatusUseCaseProvider = accountsStatusUseCaseProvider;
    this.premiseRepositoryProvider = premiseRepositoryProvider;
    this.selectedAccountProviderProvider = selectedAccountProviderProvider;
    this.currentDateProviderProvider = currentDateProviderProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  /**
   * A new loader is built on every call; nothing here caches the result.
   */
  @Override
  public AccountSummaryLoader get() {
    return AccountSummaryLoaderFactory.provideInstance(accountsStatusUseCaseProvider, premiseRepositoryProvider, selectedAccountProviderProvider, currentDateProviderProvider, authenticatorProvider);
  }

  public static AccountSummaryLoaderFactory newInstance(Provider<AccountsStatusUseCase> accountsStatusUseCaseProvider,
      Provider<PremiseRepository> premiseRepositoryProvider, Provider<SelectedAccountProvider> selectedAccountProviderProvider,
      Provider<CurrentDateProvider> currentDateProviderProvider, Provider<Authenticator> authenticatorProvider) {
    return new AccountSummaryLoaderFactory(accountsStatusUseCaseProvider, premiseRepositoryProvider, selectedAccountProviderProvider, currentDateProviderProvider, authenticatorProvider);
  }

  /**
   * Because it is static, it can be called with providers directly, without a factory instance.
   */
  public static AccountSummaryLoader provideInstance(Provider<AccountsStatusUseCase> accountsStatusUseCaseProvider,
      Provider<PremiseRepository> premiseRepositoryProvider, Provider<SelectedAccountProvider> selectedAccountProviderProvider,
      Provider<CurrentDateProvider> currentDateProviderProvider,
      Provider<Authenticator> authenticatorProvider) {
    // Providers are invoked left to right in argument order. If any get() throws, the loader is
    // not constructed and the exception propagates out of this method.
    return new AccountSummaryLoader(accountsStatusUseCaseProvider.get(), premiseRepositoryProvider.get(), selectedAccountProviderProvider.get(), currentDateProviderProvider.get(), authenticatorProvider.get());
  }
}
