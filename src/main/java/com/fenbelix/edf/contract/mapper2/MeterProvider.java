/*
 * Dagger factory without dependencies; create() hands out the single static instance, while each
 * get() call constructs a separate AcquisitionStatusMapper.
 */
package com.fenbelix.edf.contract.mapper2;

import dagger.internal.Factory;

public final class MeterProvider implements Factory<AcquisitionStatusMapper> {
  private static final MeterProvider INSTANCE = new MeterProvider();

  @Override
  public AcquisitionStatusMapper get() {
    return newInstance();
  }

  public static MeterProvider create() {
    return INSTANCE;
  }

  public static AcquisitionStatusMapper newInstance() {
    return new AcquisitionStatusMapper();
  }
}
