/*
 * Supplies AccountSummaryUseCase instances to Dagger by combining a
 * SelectedPremiseAccountsRepository and an Authenticator, each arriving through its own Provider.
 * The constructor only stores the two providers. get() and the static provideInstance share one
 * construction path, so both produce a new use case on each call.
 */
package com.fenbelix.edf.customeractivity.data;

import com.fenbelix.edf.data.remote.Authenticator;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthenticatedServiceFactory implements Factory<AccountSummaryUseCase> {
  private final Provider<SelectedPremiseAccountsRepository> selectedPremiseAccountsRepositoryProvider;

  private final Provider<Authenticator> authenticatorProvider;

  public AuthenticatedServiceFactory(
      Provider<SelectedPremiseAccountsRepository> selectedPremiseAccountsRepositoryProvider,
      Provider<Authenticator> authenticatorProvider) {
    this.selectedPremiseAccountsRepositoryProvider = selectedPremiseAccountsRepositoryProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  @Override
  public AccountSummaryUseCase get() {
    return provideInstance(selectedPremiseAccountsRepositoryProvider, authenticatorProvider);
  }

  public static AuthenticatedServiceFactory create(
      Provider<SelectedPremiseAccountsRepository> selectedPremiseAccountsRepositoryProvider,
      Provider<Authenticator> authenticatorProvider) {
    return new AuthenticatedServiceFactory(selectedPremiseAccountsRepositoryProvider, authenticatorProvider);
  }

  public static AccountSummaryUseCase provideInstance(
      Provider<SelectedPremiseAccountsRepository> selectedPremiseAccountsRepositoryProvider,
      Provider<Authenticator> authenticatorProvider) {
    // Java evaluates the arguments left to right, so the repository provider is queried before the
    // authenticator provider; if the first throws, the second is never asked.
    return new AccountSummaryUseCase(selectedPremiseAccountsRepositoryProvider.get(), authenticatorProvider.get());
  }
}
