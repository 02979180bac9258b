/*
 * Supplies a SingleViewModelFactory that wraps a PremiseAccountsViewModel. get pulls the view
 * model from its provider and passes it to provide, which wraps it with
 * ViewModelFactories.wrapAccounts and refuses a null wrapper.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.premiseselector.accounts.PremiseAccountsViewModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountsWrapperFactory
    implements Factory<SingleViewModelFactory<PremiseAccountsViewModel>> {

  private final Provider<PremiseAccountsViewModel> viewModelProvider;

  public AccountsWrapperFactory(Provider<PremiseAccountsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Static, so it can be called directly with a view model already resolved; throws
   * NullPointerException with the given message if wrapAccounts returns null.
   */
  public static SingleViewModelFactory<PremiseAccountsViewModel> provide(
      PremiseAccountsViewModel viewModel) {
    return Preconditions.checkNotNull(
        ViewModelFactories.wrapAccounts(viewModel),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SingleViewModelFactory<PremiseAccountsViewModel> get() {
    return provide(viewModelProvider.get());
  }

}
