/*
 * Dagger factory without dependencies; create() hands out the single static instance, while each
 * get() call constructs a separate PaymentTypeIdMapper.
 */
package com.fenbelix.edf.contract.mapper2;

import dagger.internal.Factory;

public final class BillLineProvider implements Factory<PaymentTypeIdMapper> {
  private static final BillLineProvider INSTANCE = new BillLineProvider();

  @Override
  public PaymentTypeIdMapper get() {
    return newInstance();
  }

  public static BillLineProvider create() {
    return INSTANCE;
  }

  public static PaymentTypeIdMapper newInstance() {
    return new PaymentTypeIdMapper();
  }
}
