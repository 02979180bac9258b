/*
 * Wraps a ready DirectDebitAmountViewModel in a SingleViewModelFactory through
 * ViewModelFactories.wrapDirectDebitAmount.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.dashboard.payment.direct_debit_amount.DirectDebitAmountViewModel;

public final class DirectDebitAmountFactory implements dagger.internal.Factory<SingleViewModelFactory<DirectDebitAmountViewModel>> {
  @Override
  public SingleViewModelFactory<DirectDebitAmountViewModel> get() {
    // Not supported: use the static provide method.
    throw new UnsupportedOperationException();
  }

  public static SingleViewModelFactory<DirectDebitAmountViewModel> provideDirectDebitAmount(
      DirectDebitAmountViewModel viewModel) {
    SingleViewModelFactory<DirectDebitAmountViewModel> factory = ViewModelFactories.wrapDirectDebitAmount(viewModel);
    // A null wrapper stops provision with a NullPointerException rather than being returned.
    dagger.internal.Preconditions.checkNotNull(factory, "Cannot return null from a non-@Nullable @Provides method");
    return factory;
  }
}
