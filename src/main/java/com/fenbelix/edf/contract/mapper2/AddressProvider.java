/*
 * Dagger factory with no dependencies: create() always returns the same shared instance, and every
 * get() builds a new FuelDivisionMapper.
 */
package com.fenbelix.edf.contract.mapper2;

import dagger.internal.Factory;

public final class AddressProvider implements Factory<FuelDivisionMapper> {
  private static final AddressProvider INSTANCE = new AddressProvider();

  @Override
  public FuelDivisionMapper get() {
    return newInstance();
  }

  public static AddressProvider create() {
    return INSTANCE;
  }

  public static FuelDivisionMapper newInstance() {
    return new FuelDivisionMapper();
  }
}
