/*
 * Supplies a ContentHolder around a PaymentAmountViewModel, produced by
 * ViewModelFactories.wrapPaymentAmount.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.dashboard.payment.amount.PaymentAmountViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * get() wraps the view model that its provider gives.
 */
public final class EnterAmountProvider implements Factory<ContentHolder<PaymentAmountViewModel>> {
  /**
   * Resolved again on every get(); this class caches neither the view model nor the holder.
   */
  private final Provider<PaymentAmountViewModel> viewModelProvider;

  public EnterAmountProvider(Provider<PaymentAmountViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ContentHolder<PaymentAmountViewModel> get() {
    return provideEnterAmount(viewModelProvider.get());
  }

  public static ContentHolder<PaymentAmountViewModel> provideEnterAmount(PaymentAmountViewModel input) {
    // A null from wrapPaymentAmount becomes a NullPointerException with this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(ViewModelFactories.wrapPaymentAmount(input), "Cannot return null from a non-@Nullable @Provides method");
  }
}
