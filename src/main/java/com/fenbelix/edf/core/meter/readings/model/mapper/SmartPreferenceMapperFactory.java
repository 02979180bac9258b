/*
 * Provides SmartPreferenceMapper, which needs no collaborators. create() returns the single
 * factory held by InstanceHolder, which is created on first use, and get() returns a fresh mapper
 * on every call.
 */
package com.fenbelix.edf.core.meter.readings.model.mapper;

import com.fenbelix.edf.readings.mapper.SmartPreferenceMapper;
import dagger.internal.Factory;

public final class SmartPreferenceMapperFactory implements Factory<SmartPreferenceMapper> {
  @Override
  public SmartPreferenceMapper get() {
    return provideInstance();
  }

  public static SmartPreferenceMapper provideInstance() {
    return new SmartPreferenceMapper();
  }

  public static SmartPreferenceMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  private static final class InstanceHolder {
    private static final SmartPreferenceMapperFactory INSTANCE = new SmartPreferenceMapperFactory();
  }
}
