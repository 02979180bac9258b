/*
 * Supplies a ContentHolder around a CardPaymentPresenter, produced by
 * ViewModelFactories.wrapCardPayment.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.cardpayment2.CardPaymentPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * get() wraps the view model that its provider gives.
 */
public final class PaymentProvider implements Factory<ContentHolder<CardPaymentPresenter>> {
  /**
   * Resolved on each get(); this class holds no other state.
   */
  private final Provider<CardPaymentPresenter> viewModelProvider;

  public PaymentProvider(Provider<CardPaymentPresenter> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ContentHolder<CardPaymentPresenter> get() {
    return providePayment(viewModelProvider.get());
  }

  public static ContentHolder<CardPaymentPresenter> providePayment(CardPaymentPresenter input) {
    // A null from wrapCardPayment becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(ViewModelFactories.wrapCardPayment(input), "Cannot return null from a non-@Nullable @Provides method");
  }
}
