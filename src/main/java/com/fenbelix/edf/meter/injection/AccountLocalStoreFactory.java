/*
 * Dagger factory that builds a FuelContractUseCase from a ContractFuelMapper; get() and the static
 * provide() share one construction routine, so each call yields a new use case.
 */
package com.fenbelix.edf.meter.injection;

import com.fenbelix.edf.readings.ContractFuelMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AccountLocalStoreFactory implements Factory<FuelContractUseCase> {
  private final Provider<ContractFuelMapper> dataSource;

  public AccountLocalStoreFactory(Provider<ContractFuelMapper> dataSource) {
    this.dataSource = dataSource;
  }

  @Override
  public FuelContractUseCase get() {
    return provide(dataSource);
  }

  public static AccountLocalStoreFactory create(Provider<ContractFuelMapper> dataSource) {
    return new AccountLocalStoreFactory(dataSource);
  }

  /**
   * The mapper is resolved here rather than in the constructor, so the provider is asked once per
   * built instance.
   */
  public static FuelContractUseCase provide(Provider<ContractFuelMapper> dataSource) {
    return new FuelContractUseCase(dataSource.get());
  }
}
