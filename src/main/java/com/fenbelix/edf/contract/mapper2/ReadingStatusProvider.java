/*
 * Dagger factory without dependencies; create() hands out the single static instance, while each
 * get() call constructs a separate PaymentStatusMapper.
 */
package com.fenbelix.edf.contract.mapper2;

import dagger.internal.Factory;

public final class ReadingStatusProvider implements Factory<PaymentStatusMapper> {
  private static final ReadingStatusProvider INSTANCE = new ReadingStatusProvider();

  @Override
  public PaymentStatusMapper get() {
    return newInstance();
  }

  public static ReadingStatusProvider create() {
    return INSTANCE;
  }

  public static PaymentStatusMapper newInstance() {
    return new PaymentStatusMapper();
  }
}
