package com.fenbelix.edf.di;

import com.fenbelix.edf.cardpayment2.CardPaymentPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Takes no providers. get() always passes null, so wrapCardPayment must accept a null presenter.
 */
public final class PaymentProvider implements Factory<ContentHolder<CardPaymentPresenter>> {
  @Override
  public ContentHolder<CardPaymentPresenter> get() {
    return providePayment(null);
  }

  public static ContentHolder<CardPaymentPresenter> providePayment(CardPaymentPresenter input) {
    // A null from wrapCardPayment throws here.
    return Preconditions.checkNotNull(ViewModelFactories.wrapCardPayment(input), "Cannot return null from a non-@Nullable @Provides method");
  }
}
