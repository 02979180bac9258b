/*
 * Supplies MeterReadsDetailFinder, which takes no arguments. The lazily created holder gives
 * create() a single factory instance, while get() delegates to provideInstance and returns a new
 * finder every time.
 */
package com.fenbelix.edf.core.meter.readings.model.mapper;

import com.fenbelix.edf.readings.mapper.MeterReadsDetailFinder;
import dagger.internal.Factory;

public final class MeterReadsDetailFinderFactory implements Factory<MeterReadsDetailFinder> {
  @Override
  public MeterReadsDetailFinder get() {
    return provideInstance();
  }

  public static MeterReadsDetailFinder provideInstance() {
    return new MeterReadsDetailFinder();
  }

  public static MeterReadsDetailFinderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  private static final class InstanceHolder {
    private static final MeterReadsDetailFinderFactory INSTANCE = new MeterReadsDetailFinderFactory();
  }
}
