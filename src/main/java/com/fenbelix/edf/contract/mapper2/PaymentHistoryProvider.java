/*
 * Dagger factory that builds a ContractStatusUiMapper from a FuelTypeUiMapper taken from the
 * stored provider; each get() asks that provider again and returns a new mapper.
 */
package com.fenbelix.edf.contract.mapper2;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PaymentHistoryProvider implements Factory<ContractStatusUiMapper> {
  private final Provider<FuelTypeUiMapper> dataProvider;

  public PaymentHistoryProvider(Provider<FuelTypeUiMapper> dataProvider) {
    this.dataProvider = dataProvider;
  }

  @Override
  public ContractStatusUiMapper get() {
    return newInstance(dataProvider);
  }

  public static PaymentHistoryProvider create(Provider<FuelTypeUiMapper> dataProvider) {
    return new PaymentHistoryProvider(dataProvider);
  }

  public static ContractStatusUiMapper newInstance(Provider<FuelTypeUiMapper> data) {
    // The mapper receives the resolved FuelTypeUiMapper, not the provider.
    return new ContractStatusUiMapper(data.get());
  }
}
