/*
 * Dagger factory without dependencies; create() hands out the single static instance, while each
 * get() call constructs a separate SmartMeterPreferencesMapper.
 */
package com.fenbelix.edf.contract.mapper2;

import dagger.internal.Factory;

public final class PaymentProvider implements Factory<SmartMeterPreferencesMapper> {
  private static final PaymentProvider INSTANCE = new PaymentProvider();

  @Override
  public SmartMeterPreferencesMapper get() {
    return newInstance();
  }

  public static PaymentProvider create() {
    return INSTANCE;
  }

  public static SmartMeterPreferencesMapper newInstance() {
    return new SmartMeterPreferencesMapper();
  }
}
