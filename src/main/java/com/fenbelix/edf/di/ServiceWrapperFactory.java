/*
 * Supplies a SingleViewModelFactory for an AccountDetailsViewModel. get resolves the view model
 * from its provider, and provide delegates the wrapping to the static
 * ActivityModule.provideUserViewModel.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.account.settings.AccountDetailsViewModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceWrapperFactory
    implements Factory<SingleViewModelFactory<AccountDetailsViewModel>> {

  private final Provider<AccountDetailsViewModel> viewModelProvider;

  public ServiceWrapperFactory(Provider<AccountDetailsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * The module method takes this AccountDetailsViewModel directly; a null result throws
   * NullPointerException with the given message.
   */
  public static SingleViewModelFactory<AccountDetailsViewModel> provide(
      AccountDetailsViewModel viewModel) {
    return Preconditions.checkNotNull(
        ActivityModule.provideUserViewModel(viewModel),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SingleViewModelFactory<AccountDetailsViewModel> get() {
    return provide(viewModelProvider.get());
  }

}
