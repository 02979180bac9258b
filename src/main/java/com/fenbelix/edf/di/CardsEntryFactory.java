/*
 * Supplies Dagger with a SingleViewModelFactory for CardsViewModel: get resolves the view model
 * from its provider, and provideCardsEntry wraps it.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.cardpayment2.CardsViewModel;

public final class CardsEntryFactory implements dagger.internal.Factory<SingleViewModelFactory<CardsViewModel>> {
  private final javax.inject.Provider<CardsViewModel> viewModelProvider;

  public CardsEntryFactory(javax.inject.Provider<CardsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public SingleViewModelFactory<CardsViewModel> get() {
    // Wraps the view model that the provider gives.
    return provideCardsEntry(viewModelProvider.get());
  }

  /**
   * Wraps the given CardsViewModel via ViewModelFactories.wrapCards.
   */
  public static SingleViewModelFactory<CardsViewModel> provideCardsEntry(CardsViewModel presenter) {
    // A null from wrapCards makes checkNotNull throw a NullPointerException with the message
    // below; otherwise the wrapper is returned as is.
    return dagger.internal.Preconditions.checkNotNull(
        ViewModelFactories.wrapCards(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
