/*
 * Provides FuelToContractMapper, which has no dependencies. create() returns one factory, built
 * once when InstanceHolder is first loaded. get() still constructs a new mapper on each call, so
 * mappers are not shared through this factory.
 */
package com.fenbelix.edf.core.meter.readings.model.mapper;

import com.fenbelix.edf.readings.mapper.FuelToContractMapper;
import dagger.internal.Factory;

public final class FuelToContractMapperFactory implements Factory<FuelToContractMapper> {
  @Override
  public FuelToContractMapper get() {
    return provideInstance();
  }

  public static FuelToContractMapper provideInstance() {
    return new FuelToContractMapper();
  }

  public static FuelToContractMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  private static final class InstanceHolder {
    private static final FuelToContractMapperFactory INSTANCE = new FuelToContractMapperFactory();
  }
}
