/*
 * Dagger factory with no dependencies: create() returns one shared stateless instance, and each
 * get() returns a new TitleCodeMapper.
 */
package com.fenbelix.edf.contract.mapper2;

import dagger.internal.Factory;

public final class MeterReadProvider implements Factory<TitleCodeMapper> {
  private static final MeterReadProvider INSTANCE = new MeterReadProvider();

  @Override
  public TitleCodeMapper get() {
    return newInstance();
  }

  public static MeterReadProvider create() {
    return INSTANCE;
  }

  public static TitleCodeMapper newInstance() {
    return new TitleCodeMapper();
  }
}
