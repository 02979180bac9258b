package com.fenbelix.edf.di;

import com.fenbelix.edf.cardpayment2.CardsViewModel;

public final class CardsEntryFactory implements dagger.internal.Factory<SingleViewModelFactory<CardsViewModel>> {
  @Override
  public SingleViewModelFactory<CardsViewModel> get() {
    // Always passes a null view model into provideCardsEntry.
    return provideCardsEntry(((CardsViewModel) (null)));
  }

  /**
   * Wraps the given CardsViewModel via ViewModelFactories.wrapCards.
   */
  public static SingleViewModelFactory<CardsViewModel> provideCardsEntry(CardsViewModel presenter) {
    return dagger.internal.Preconditions.checkNotNull(
        ViewModelFactories.wrapCards(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
