/*
 * Creates MeterSearchResponseMapper instances on demand for Dagger, using a single shared factory
 * since the mapper takes no constructor arguments.
 */
package com.fenbelix.edf.data.remote.model.response.meter;

import dagger.internal.Factory;

public final class MeterSearchResponseMapper_Factory implements Factory<MeterSearchResponseMapper> {
  private static final MeterSearchResponseMapper_Factory INSTANCE = new MeterSearchResponseMapper_Factory();

  @Override
  public MeterSearchResponseMapper get() {
    return provideInstance();
  }

  public static MeterSearchResponseMapper_Factory create() {
    return INSTANCE;
  }

  public static MeterSearchResponseMapper provideInstance() {
    return new MeterSearchResponseMapper();
  }

  /**
   * Gives the same result as provideInstance(): both construct a new mapper and keep no reference
   * to it.
   */
  public static MeterSearchResponseMapper newMeterSearchResponseMapper() {
    return new MeterSearchResponseMapper();
  }
}
