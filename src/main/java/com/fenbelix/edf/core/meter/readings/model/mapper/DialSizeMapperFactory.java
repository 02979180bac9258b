/*
 * Provides DialSizeMapper, which has no dependencies. create() always returns the single factory
 * held in InstanceHolder, and each get() builds a fresh mapper.
 */
package com.fenbelix.edf.core.meter.readings.model.mapper;

import com.fenbelix.edf.readings.mapper.DialSizeMapper;
import dagger.internal.Factory;

public final class DialSizeMapperFactory implements Factory<DialSizeMapper> {
  @Override
  public DialSizeMapper get() {
    return provideInstance();
  }

  public static DialSizeMapper provideInstance() {
    return new DialSizeMapper();
  }

  public static DialSizeMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  private static final class InstanceHolder {
    private static final DialSizeMapperFactory INSTANCE = new DialSizeMapperFactory();
  }
}
