package com.fenbelix.edf.di;

import com.fenbelix.edf.fuel.presentation.MeterReadingPresenter;

public final class PaymentEntryFactory implements dagger.internal.Factory<SingleViewModelFactory<MeterReadingPresenter>> {
  @Override
  public SingleViewModelFactory<MeterReadingPresenter> get() {
    // Always passes a null presenter; callers wanting a real one must call providePaymentEntry
    // directly.
    return providePaymentEntry(((MeterReadingPresenter) (null)));
  }

  /**
   * Wraps the given MeterReadingPresenter through ViewModelFactories.wrapMeterReading.
   */
  public static SingleViewModelFactory<MeterReadingPresenter> providePaymentEntry(
      MeterReadingPresenter presenter) {
    return dagger.internal.Preconditions.checkNotNull(
        ViewModelFactories.wrapMeterReading(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
