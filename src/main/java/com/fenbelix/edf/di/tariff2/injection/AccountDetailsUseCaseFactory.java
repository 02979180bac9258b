/*
 * Builds an AccountDetailsUseCase from a single PremiseRepository dependency each time one is
 * requested through this factory. The instance method get() delegates to the static
 * provideInstance, so both routes construct the object the same way.
 */
package com.fenbelix.edf.di.tariff2.injection;

import com.fenbelix.edf.g.w.injection.AccountDetailsUseCase;
import com.fenbelix.edf.di.tariff2.PremiseRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AccountDetailsUseCaseFactory implements Factory<AccountDetailsUseCase> {
  /**
   * Holds the provider rather than a repository, so the repository is fetched only when get()
   * runs.
   */
  private final Provider<PremiseRepository> premiseRepositoryProvider;

  public AccountDetailsUseCaseFactory(Provider<PremiseRepository> premiseRepositoryProvider) {
    this.premiseRepositoryProvider = premiseRepositoryProvider;
  }

  @Override
  public AccountDetailsUseCase get() {
    return AccountDetailsUseCaseFactory.provideInstance(premiseRepositoryProvider);
  }

  public static AccountDetailsUseCaseFactory newInstance(Provider<PremiseRepository> premiseRepositoryProvider) {
    return new AccountDetailsUseCaseFactory(premiseRepositoryProvider);
  }

  public static AccountDetailsUseCase provideInstance(
      Provider<PremiseRepository> premiseRepositoryProvider) {
    return new AccountDetailsUseCase(premiseRepositoryProvider.get());
  }
}
