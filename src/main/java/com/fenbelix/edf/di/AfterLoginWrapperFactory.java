/*
 * Provides a SingleViewModelFactory built around an AfterLoginViewModel. Each get call resolves
 * the view model through the provider, then provide wraps it with
 * ViewModelFactories.wrapAfterLogin.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.afterlogin.AfterLoginViewModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AfterLoginWrapperFactory
    implements Factory<SingleViewModelFactory<AfterLoginViewModel>> {

  private final Provider<AfterLoginViewModel> viewModelProvider;

  public AfterLoginWrapperFactory(Provider<AfterLoginViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * A null result from wrapAfterLogin becomes a NullPointerException carrying the given message,
   * so no null factory reaches injection sites.
   */
  public static SingleViewModelFactory<AfterLoginViewModel> provide(AfterLoginViewModel viewModel) {
    return Preconditions.checkNotNull(
        ViewModelFactories.wrapAfterLogin(viewModel),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SingleViewModelFactory<AfterLoginViewModel> get() {
    return provide(viewModelProvider.get());
  }

}
