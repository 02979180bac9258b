/*
 * Wraps a PaymentFailureViewModel in a SingleViewModelFactory via
 * ViewModelFactories.wrapPaymentFailure, and refuses a null result.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.dashboard.payment.failure.PaymentFailureViewModel;

public final class PaymentFailureFactory implements dagger.internal.Factory<SingleViewModelFactory<PaymentFailureViewModel>> {
  @Override
  public SingleViewModelFactory<PaymentFailureViewModel> get() {
    // Not supported: use the static provide method.
    throw new UnsupportedOperationException();
  }

  public static SingleViewModelFactory<PaymentFailureViewModel> providePaymentFailure(
      PaymentFailureViewModel viewModel) {
    SingleViewModelFactory<PaymentFailureViewModel> factory = ViewModelFactories.wrapPaymentFailure(viewModel);
    dagger.internal.Preconditions.checkNotNull(factory, "Cannot return null from a non-@Nullable @Provides method");
    return factory;
  }
}
