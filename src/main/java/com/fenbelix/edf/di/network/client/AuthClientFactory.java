/*
 * Builds a CustomerDataProvider for Dagger from three dependencies: an AccountsStatusUseCase, a
 * SelectedAccountProvider and an Authenticator. The constructor or create() stores their
 * providers, get() forwards them to newInstance(), and newInstance() resolves each one and passes
 * the results to the constructor in that fixed order.
 */
package com.fenbelix.edf.di.network.client;

import com.fenbelix.edf.data.remote.Authenticator;
import com.fenbelix.edf.di.tariff2.AccountsStatusUseCase;
import com.fenbelix.edf.di.tariff2.SelectedAccountProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthClientFactory implements Factory<CustomerDataProvider> {
  /**
   * Supplies the AccountsStatusUseCase, which is the first constructor argument.
   */
  private final Provider<AccountsStatusUseCase> configProvider;

  /**
   * Supplies the SelectedAccountProvider, which is the second constructor argument.
   */
  private final Provider<SelectedAccountProvider> secondProvider;

  private final Provider<Authenticator> authenticatorProvider;

  public AuthClientFactory(Provider<AccountsStatusUseCase> configProvider,
      Provider<SelectedAccountProvider> secondProvider,
      Provider<Authenticator> authenticatorProvider) {
    this.configProvider = configProvider;
    this.secondProvider = secondProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  @Override
  public CustomerDataProvider get() {
    return newInstance(configProvider, secondProvider, authenticatorProvider);
  }

  public static AuthClientFactory create(Provider<AccountsStatusUseCase> configProvider,
      Provider<SelectedAccountProvider> secondProvider,
      Provider<Authenticator> authenticatorProvider) {
    return new AuthClientFactory(configProvider, secondProvider, authenticatorProvider);
  }

  public static CustomerDataProvider newInstance(Provider<AccountsStatusUseCase> configProvider,
      Provider<SelectedAccountProvider> secondProvider, Provider<Authenticator> authenticatorProvider) {
    // Resolution follows the argument order: accounts status, then selected account, then
    // authenticator. A new CustomerDataProvider is built on every call.
    return new CustomerDataProvider(configProvider.get(), secondProvider.get(), authenticatorProvider.get());
  }
}
