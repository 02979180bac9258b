package com.fenbelix.edf.di;

import com.fenbelix.edf.fuel.presentation.MeterReadingPresenter;

public final class PaymentEntryFactory implements h.b.c<SingleViewModelFactory<MeterReadingPresenter>> {
  @Override
  public SingleViewModelFactory<MeterReadingPresenter> get() {
    // Always passes a null presenter; callers wanting a real one must call providePaymentEntry
    // directly.
    return providePaymentEntry(((MeterReadingPresenter) (null)));
  }

  /**
   * Wraps the given MeterReadingPresenter through ViewModelFactories.wrapMeterReadingPresenter.
   */
  public static SingleViewModelFactory<MeterReadingPresenter> providePaymentEntry(
      MeterReadingPresenter presenter) {
    return h.b.f_2.c(
        ViewModelFactories.wrapMeterReadingPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
