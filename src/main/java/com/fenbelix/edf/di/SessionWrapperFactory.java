/*
 * Produces a SingleViewModelFactory around a ManageCardsViewModel: get pulls the view model from
 * the provider, and provide wraps it with ViewModelFactories.wrapManageCards.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.cardpayment2.ManageCardsViewModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionWrapperFactory
    implements Factory<SingleViewModelFactory<ManageCardsViewModel>> {

  private final Provider<ManageCardsViewModel> viewModelProvider;

  public SessionWrapperFactory(Provider<ManageCardsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Static, so an already resolved view model can be wrapped; a null from wrapManageCards throws
   * NullPointerException with the given message.
   */
  public static SingleViewModelFactory<ManageCardsViewModel> provide(
      ManageCardsViewModel viewModel) {
    return Preconditions.checkNotNull(
        ViewModelFactories.wrapManageCards(viewModel),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SingleViewModelFactory<ManageCardsViewModel> get() {
    return provide(viewModelProvider.get());
  }

}
