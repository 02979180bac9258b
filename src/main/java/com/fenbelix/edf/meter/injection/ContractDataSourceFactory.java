/*
 * Dagger factory producing a FuelFromContractUseCase from a ContractFuelMapper; get() forwards to
 * the static provide(), which constructs a new use case each call.
 */
package com.fenbelix.edf.meter.injection;

import com.fenbelix.edf.readings.ContractFuelMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContractDataSourceFactory implements Factory<FuelFromContractUseCase> {
  private final Provider<ContractFuelMapper> dataSource;

  public ContractDataSourceFactory(Provider<ContractFuelMapper> dataSource) {
    this.dataSource = dataSource;
  }

  @Override
  public FuelFromContractUseCase get() {
    return provide(dataSource);
  }

  public static ContractDataSourceFactory create(Provider<ContractFuelMapper> dataSource) {
    return new ContractDataSourceFactory(dataSource);
  }

  public static FuelFromContractUseCase provide(Provider<ContractFuelMapper> dataSource) {
    // Takes the same ContractFuelMapper dependency that AccountLocalStoreFactory uses for
    // FuelContractUseCase; the mapper is resolved once per built instance.
    return new FuelFromContractUseCase(dataSource.get());
  }
}
