/*
 * Supplies Dagger with a SingleViewModelFactory for MeterReadingPresenter: get resolves the
 * presenter from its provider, and providePaymentEntry wraps it with
 * ViewModelFactories.wrapMeterReading.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.fuel.presentation.MeterReadingPresenter;

public final class PaymentEntryFactory implements dagger.internal.Factory<SingleViewModelFactory<MeterReadingPresenter>> {
  private final javax.inject.Provider<MeterReadingPresenter> viewModelProvider;

  public PaymentEntryFactory(javax.inject.Provider<MeterReadingPresenter> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public SingleViewModelFactory<MeterReadingPresenter> get() {
    // Wraps the presenter that the provider gives.
    return providePaymentEntry(viewModelProvider.get());
  }

  /**
   * Wraps the given MeterReadingPresenter through ViewModelFactories.wrapMeterReading.
   */
  public static SingleViewModelFactory<MeterReadingPresenter> providePaymentEntry(
      MeterReadingPresenter presenter) {
    // Returns the wrapper unchanged. If wrapMeterReading gives null, checkNotNull throws a
    // NullPointerException with the message below, so this factory never hands out null.
    return dagger.internal.Preconditions.checkNotNull(
        ViewModelFactories.wrapMeterReading(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
