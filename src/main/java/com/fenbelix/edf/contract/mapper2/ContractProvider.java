/*
 * Dagger factory with no dependencies: create() returns one shared stateless instance, and each
 * get() returns a new FuelTypeUiMapper.
 */
package com.fenbelix.edf.contract.mapper2;

import dagger.internal.Factory;

public final class ContractProvider implements Factory<FuelTypeUiMapper> {
  private static final ContractProvider INSTANCE = new ContractProvider();

  @Override
  public FuelTypeUiMapper get() {
    return newInstance();
  }

  public static ContractProvider create() {
    return INSTANCE;
  }

  public static FuelTypeUiMapper newInstance() {
    return new FuelTypeUiMapper();
  }
}
