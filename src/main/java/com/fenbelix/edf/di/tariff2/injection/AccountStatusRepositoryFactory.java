/*
 * Supplies AccountStatusRepository instances built from an AccountsStatusUseCase and an
 * AccountStatusMapper. Callers can make a factory with newInstance and call get(), or pass
 * providers straight to the static provideInstance. Both routes end in the same single constructor
 * call.
 */
package com.fenbelix.edf.di.tariff2.injection;

import com.fenbelix.edf.g.w.injection.AccountStatusRepository;
import com.fenbelix.edf.di.tariff2.AccountsStatusUseCase;
import com.fenbelix.edf.g.w.providers.AccountStatusMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AccountStatusRepositoryFactory implements Factory<AccountStatusRepository> {
  private final Provider<AccountsStatusUseCase> accountsStatusUseCaseProvider;

  private final Provider<AccountStatusMapper> accountStatusMapperProvider;

  public AccountStatusRepositoryFactory(Provider<AccountsStatusUseCase> accountsStatusUseCaseProvider,
      Provider<AccountStatusMapper> accountStatusMapperProvider) {
    this.accountsStatusUseCaseProvider = accountsStatusUseCaseProvider;
    this.accountStatusMapperProvider = accountStatusMapperProvider;
  }

  /**
   * Each call resolves both providers again and constructs a fresh repository. Any sharing of the
   * use case or mapper depends on what those providers return.
   */
  @Override
  public AccountStatusRepository get() {
    return AccountStatusRepositoryFactory.provideInstance(accountsStatusUseCaseProvider, accountStatusMapperProvider);
  }

  public static AccountStatusRepositoryFactory newInstance(Provider<AccountsStatusUseCase> accountsStatusUseCaseProvider,
      Provider<AccountStatusMapper> accountStatusMapperProvider) {
    return new AccountStatusRepositoryFactory(accountsStatusUseCaseProvider, accountStatusMapperProvider);
  }

  public static AccountStatusRepository provideInstance(Provider<AccountsStatusUseCase> accountsStatusUseCaseProvider,
      Provider<AccountStatusMapper> accountStatusMapperProvider) {
    // Java evaluates arguments left to right, so the use-case provider is queried before the
    // mapper provider.
    return new AccountStatusRepository(accountsStatusUseCaseProvider.get(), accountStatusMapperProvider.get());
  }
}
