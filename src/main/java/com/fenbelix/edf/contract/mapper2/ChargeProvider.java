/*
 * Dagger factory without dependencies; create() hands out the single static instance, while each
 * get() call constructs a separate SmartMeterTypeChecker.
 */
package com.fenbelix.edf.contract.mapper2;

import dagger.internal.Factory;

public final class ChargeProvider implements Factory<SmartMeterTypeChecker> {
  private static final ChargeProvider INSTANCE = new ChargeProvider();

  @Override
  public SmartMeterTypeChecker get() {
    return newInstance();
  }

  public static ChargeProvider create() {
    return INSTANCE;
  }

  public static SmartMeterTypeChecker newInstance() {
    return new SmartMeterTypeChecker();
  }
}
