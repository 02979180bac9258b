/*
 * Wraps a PaymentConfirmationViewModel in a ContentHolder through the static
 * AppModule.wrapPaymentConfirmation, asking the provider for the view model each time get() runs.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.dashboard.payment.confirmation.PaymentConfirmationViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class PaymentConfirmationWrapperFactory implements Factory<ContentHolder<PaymentConfirmationViewModel>> {
  private final Provider<PaymentConfirmationViewModel> valueProvider;

  public PaymentConfirmationWrapperFactory(Provider<PaymentConfirmationViewModel> valueProvider) {
    this.valueProvider = valueProvider;
  }

  /**
   * Static, so a caller with a view model already built can wrap it directly. A null holder from
   * the module throws NullPointerException, so the return is never null.
   */
  public static ContentHolder<PaymentConfirmationViewModel> wrapValue(
      PaymentConfirmationViewModel value) {
    ContentHolder<PaymentConfirmationViewModel> holder = AppModule.wrapPaymentConfirmation(value);
    Preconditions.checkNotNull(holder, "Cannot return null from a non-@Nullable @Provides method");
    return holder;
  }

  @Override
  public ContentHolder<PaymentConfirmationViewModel> get() {
    // get() wraps the view model that the provider gives.
    return wrapValue(valueProvider.get());
  }
}
