/*
 * Supplies a SingleViewModelFactory for a HomeViewModel: get resolves the view model from the
 * provider, and provide wraps it through ViewModelFactories.wrapHome.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.cardpayment2.HomeViewModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppWrapperFactory implements Factory<SingleViewModelFactory<HomeViewModel>> {

  private final Provider<HomeViewModel> viewModelProvider;

  public AppWrapperFactory(Provider<HomeViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Throws NullPointerException with the given message if wrapHome yields null; it can also be
   * called directly with a resolved view model.
   */
  public static SingleViewModelFactory<HomeViewModel> provide(HomeViewModel viewModel) {
    return Preconditions.checkNotNull(
        ViewModelFactories.wrapHome(viewModel),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SingleViewModelFactory<HomeViewModel> get() {
    return provide(viewModelProvider.get());
  }

}
