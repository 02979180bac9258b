/*
 * Creates a ContractFuelMapper from two mapper dependencies, a FuelToContractMapper and a
 * FuelUiModelMapper. Both are pulled from their providers inside provideInstance, so every get()
 * produces a new ContractFuelMapper. Whether the mappers it receives are new or shared depends on
 * how their providers behave.
 */
package com.fenbelix.edf.core.meter.readings;

import com.fenbelix.edf.readings.ContractFuelMapper;
import com.fenbelix.edf.readings.mapper.FuelToContractMapper;
import com.fenbelix.edf.readings.mapper.FuelUiModelMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContractFuelMapperFactory implements Factory<ContractFuelMapper> {
  private final Provider<FuelToContractMapper> fuelToContractMapperProvider;

  private final Provider<FuelUiModelMapper> fuelUiModelMapperProvider;

  public ContractFuelMapperFactory(Provider<FuelToContractMapper> fuelToContractMapperProvider,
      Provider<FuelUiModelMapper> fuelUiModelMapperProvider) {
    this.fuelToContractMapperProvider = fuelToContractMapperProvider;
    this.fuelUiModelMapperProvider = fuelUiModelMapperProvider;
  }

  @Override
  public ContractFuelMapper get() {
    return provideInstance(fuelToContractMapperProvider, fuelUiModelMapperProvider);
  }

  public static ContractFuelMapper provideInstance(
      Provider<FuelToContractMapper> fuelToContractMapperProvider,
      Provider<FuelUiModelMapper> fuelUiModelMapperProvider) {
    // The argument order follows the ContractFuelMapper constructor, with the contract mapper
    // first and the UI model mapper second. Because the two provider types differ, passing them in
    // swapped order would not compile.
    return new ContractFuelMapper(fuelToContractMapperProvider.get(),
        fuelUiModelMapperProvider.get());
  }

  public static ContractFuelMapperFactory create(
      Provider<FuelToContractMapper> fuelToContractMapperProvider,
      Provider<FuelUiModelMapper> fuelUiModelMapperProvider) {
    return new ContractFuelMapperFactory(fuelToContractMapperProvider, fuelUiModelMapperProvider);
  }
}
