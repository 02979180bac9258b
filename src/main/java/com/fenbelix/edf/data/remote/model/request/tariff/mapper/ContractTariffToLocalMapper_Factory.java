/*
 * Hands Dagger ContractTariffToLocalMapper objects; create always returns the same static factory,
 * while get constructs a fresh mapper on every call because the mapper takes no constructor
 * arguments.
 */
package com.fenbelix.edf.data.remote.model.request.tariff.mapper;

import dagger.internal.Factory;

public final class ContractTariffToLocalMapper_Factory implements Factory<ContractTariffToLocalMapper> {
  private static final ContractTariffToLocalMapper_Factory INSTANCE = new ContractTariffToLocalMapper_Factory();

  public static ContractTariffToLocalMapper_Factory create() {
    return INSTANCE;
  }

  /**
   * Builds the mapper directly, without going through the factory instance or any provider.
   */
  public static ContractTariffToLocalMapper newContractTariffToLocalMapper() {
    return new ContractTariffToLocalMapper();
  }

  public static ContractTariffToLocalMapper provideInstance() {
    return new ContractTariffToLocalMapper();
  }

  @Override
  public ContractTariffToLocalMapper get() {
    return provideInstance();
  }
}
