/*
 * Wraps an already built DirectDebitAmountConfirmationViewModel in a SingleViewModelFactory via
 * ViewModelFactories.wrapDirectDebitConfirmation, and throws NullPointerException if the wrapper
 * comes back null.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.dashboard.payment.direct_debit_confirmation.DirectDebitAmountConfirmationViewModel;

public final class DirectDebitConfirmationFactory implements dagger.internal.Factory<SingleViewModelFactory<DirectDebitAmountConfirmationViewModel>> {
  @Override
  public SingleViewModelFactory<DirectDebitAmountConfirmationViewModel> get() {
    // Not supported: use the static provide method.
    throw new UnsupportedOperationException();
  }

  public static SingleViewModelFactory<DirectDebitAmountConfirmationViewModel> provideDirectDebitConfirmation(
      DirectDebitAmountConfirmationViewModel viewModel) {
    SingleViewModelFactory<DirectDebitAmountConfirmationViewModel> factory = ViewModelFactories.wrapDirectDebitConfirmation(viewModel);
    // The message states the contract the wrapping method must keep: it may never yield null here.
    dagger.internal.Preconditions.checkNotNull(factory, "Cannot return null from a non-@Nullable @Provides method");
    return factory;
  }
}
