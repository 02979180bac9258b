/*
 * Builds TopUpHistoryMapper instances for Dagger from two providers, one for a FuelTypeUiMapper
 * and one for a PaymentStatusMapper. create wraps the providers in a factory, and get delegates to
 * newInstance. newInstance resolves both providers and passes the results to the mapper's
 * constructor in that order.
 */
package com.fenbelix.edf.view.payg.paygpage.topuphistory.mapping;

import com.fenbelix.edf.contract.mapper2.FuelTypeUiMapper;
import com.fenbelix.edf.contract.mapper2.PaymentStatusMapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TopUpDetailsPresenter_Factory implements Factory<TopUpHistoryMapper> {
  private final Provider<FuelTypeUiMapper> historyProvider;

  private final Provider<PaymentStatusMapper> paymentProvider;

  public TopUpDetailsPresenter_Factory(Provider<FuelTypeUiMapper> historyProvider,
      Provider<PaymentStatusMapper> paymentProvider) {
    this.historyProvider = historyProvider;
    this.paymentProvider = paymentProvider;
  }

  @Override
  public TopUpHistoryMapper get() {
    return newInstance(historyProvider, paymentProvider);
  }

  public static TopUpDetailsPresenter_Factory create(Provider<FuelTypeUiMapper> historyProvider,
      Provider<PaymentStatusMapper> paymentProvider) {
    return new TopUpDetailsPresenter_Factory(historyProvider, paymentProvider);
  }

  public static TopUpHistoryMapper newInstance(Provider<FuelTypeUiMapper> historyProvider,
      Provider<PaymentStatusMapper> paymentProvider) {
    // Both providers are resolved on every call, so each get() constructs a new mapper rather than
    // returning a cached one.
    return new TopUpHistoryMapper(historyProvider.get(), paymentProvider.get());
  }
}
