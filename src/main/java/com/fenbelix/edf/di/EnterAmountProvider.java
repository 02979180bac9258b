package com.fenbelix.edf.di;

import com.fenbelix.edf.view.dashboard.payment.amount.PaymentAmountViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Takes no providers. get() always passes null, so wrapPaymentAmount must accept a null view
 * model.
 */
public final class EnterAmountProvider implements Factory<ContentHolder<PaymentAmountViewModel>> {
  @Override
  public ContentHolder<PaymentAmountViewModel> get() {
    return provideEnterAmount(null);
  }

  public static ContentHolder<PaymentAmountViewModel> provideEnterAmount(PaymentAmountViewModel input) {
    // A null from the wrapper throws here rather than being injected.
    return Preconditions.checkNotNull(ViewModelFactories.wrapPaymentAmount(input), "Cannot return null from a non-@Nullable @Provides method");
  }
}
