/*
 * Builds ContractLocalMapper objects on demand: newInstance asks each of the four Providers stored
 * at construction for a value, and those values become the ContractLocalMapper constructor
 * arguments. Each get call builds a new mapper and queries all four Providers again, since the
 * factory caches nothing.
 */
package com.fenbelix.edf.feature.account.repository.contract.mapper;

import com.fenbelix.edf.contract.mapper2.ContractLocalMapper;
import com.fenbelix.edf.contract.mapper2.ContractStatusMapper;
import com.fenbelix.edf.contract.mapper2.FuelDivisionMapper;
import com.fenbelix.edf.contract.mapper2.MeterReadStatusMapper;
import com.fenbelix.edf.contract.mapper2.SmartMeterTypeChecker;

public final class ContractLocalMapperFactory implements dagger.internal.Factory<ContractLocalMapper> {
  /**
   * Providers for the four ContractLocalMapper arguments, in the order newInstance passes them.
   */
  private final javax.inject.Provider<SmartMeterTypeChecker> smartMeterTypeCheckerProvider;
  private final javax.inject.Provider<FuelDivisionMapper> fuelDivisionMapperProvider;
  private final javax.inject.Provider<MeterReadStatusMapper> meterReadStatusMapperProvider;
  private final javax.inject.Provider<ContractStatusMapper> contractStatusMapperProvider;

  /**
   * Keeps the Providers without calling them, so no dependency is built until get.
   */
  public ContractLocalMapperFactory(
      javax.inject.Provider<SmartMeterTypeChecker> smartMeterTypeCheckerProvider,
      javax.inject.Provider<FuelDivisionMapper> fuelDivisionMapperProvider,
      javax.inject.Provider<MeterReadStatusMapper> meterReadStatusMapperProvider,
      javax.inject.Provider<ContractStatusMapper> contractStatusMapperProvider) {
    this.smartMeterTypeCheckerProvider = smartMeterTypeCheckerProvider;
    this.fuelDivisionMapperProvider = fuelDivisionMapperProvider;
    this.meterReadStatusMapperProvider = meterReadStatusMapperProvider;
    this.contractStatusMapperProvider = contractStatusMapperProvider;
  }

  public static ContractLocalMapperFactory create(
      javax.inject.Provider<SmartMeterTypeChecker> smartMeterTypeCheckerProvider,
      javax.inject.Provider<FuelDivisionMapper> fuelDivisionMapperProvider,
      javax.inject.Provider<MeterReadStatusMapper> meterReadStatusMapperProvider,
      javax.inject.Provider<ContractStatusMapper> contractStatusMapperProvider) {
    return new ContractLocalMapperFactory(smartMeterTypeCheckerProvider, fuelDivisionMapperProvider, meterReadStatusMapperProvider, contractStatusMapperProvider);
  }

  public static ContractLocalMapper newInstance(
      javax.inject.Provider<SmartMeterTypeChecker> smartMeterTypeCheckerProvider,
      javax.inject.Provider<FuelDivisionMapper> fuelDivisionMapperProvider,
      javax.inject.Provider<MeterReadStatusMapper> meterReadStatusMapperProvider,
      javax.inject.Provider<ContractStatusMapper> contractStatusMapperProvider) {
    // Arguments are evaluated left to right, so smartMeterTypeCheckerProvider is asked first; an
    // exception from any Provider stops the build before the later ones are queried.
    return new ContractLocalMapper(smartMeterTypeCheckerProvider.get(), fuelDivisionMapperProvider.get(), meterReadStatusMapperProvider.get(), contractStatusMapperProvider.get());
  }

  @Override
  public ContractLocalMapper get() {
    // Follows the same path as the static newInstance, using the stored Providers.
    return newInstance(smartMeterTypeCheckerProvider, fuelDivisionMapperProvider, meterReadStatusMapperProvider, contractStatusMapperProvider);
  }
}
