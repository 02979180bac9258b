package com.fenbelix.edf.feature.account.repository.contract.mapper;

/**
 * Keeps providers rather than instances, so each get() asks all four providers again and builds a
 * new ContractLocalMapper from their current results.
 */
public final class ContractLocalMapperFactory implements h.b.c<ContractLocalMapper> {
  private final j.a.a<SmartMeterTypeChecker> smartMeterTypeCheckerProvider;
  private final j.a.a<FuelDivisionMapper> fuelDivisionMapperProvider;
  private final j.a.a<MeterReadStatusMapper> meterReadStatusMapperProvider;
  private final j.a.a<ContractStatusMapper> contractStatusMapperProvider;

  /**
   * Argument order must match the ContractLocalMapper constructor, because newInstance passes the
   * resolved values positionally.
   */
  public ContractLocalMapperFactory(
      j.a.a<SmartMeterTypeChecker> smartMeterTypeCheckerProvider,
      j.a.a<FuelDivisionMapper> fuelDivisionMapperProvider,
      j.a.a<MeterReadStatusMapper> meterReadStatusMapperProvider,
      j.a.a<ContractStatusMapper> contractStatusMapperProvider) {
    this.smartMeterTypeCheckerProvider = smartMeterTypeCheckerProvider;
    this.fuelDivisionMapperProvider = fuelDivisionMapperProvider;
    this.meterReadStatusMapperProvider = meterReadStatusMapperProvider;
    this.contractStatusMapperProvider = contractStatusMapperProvider;
  }

  public static ContractLocalMapperFactory create(
      j.a.a<SmartMeterTypeChecker> smartMeterTypeCheckerProvider,
      j.a.a<FuelDivisionMapper> fuelDivisionMapperProvider,
      j.a.a<MeterReadStatusMapper> meterReadStatusMapperProvider,
      j.a.a<ContractStatusMapper> contractStatusMapperProvider) {
    return new ContractLocalMapperFactory(smartMeterTypeCheckerProvider, fuelDivisionMapperProvider, meterReadStatusMapperProvider, contractStatusMapperProvider);
  }

  public static ContractLocalMapper newInstance(
      j.a.a<SmartMeterTypeChecker> smartMeterTypeCheckerProvider,
      j.a.a<FuelDivisionMapper> fuelDivisionMapperProvider,
      j.a.a<MeterReadStatusMapper> meterReadStatusMapperProvider,
      j.a.a<ContractStatusMapper> contractStatusMapperProvider) {
    // Each provider is resolved once per call, in argument order. Whether a dependency is shared
    // or new depends on its provider.
    return new ContractLocalMapper(smartMeterTypeCheckerProvider.get(), fuelDivisionMapperProvider.get(), meterReadStatusMapperProvider.get(), contractStatusMapperProvider.get());
  }

  @Override
  public ContractLocalMapper get() {
    return newInstance(smartMeterTypeCheckerProvider, fuelDivisionMapperProvider, meterReadStatusMapperProvider, contractStatusMapperProvider);
  }
}
