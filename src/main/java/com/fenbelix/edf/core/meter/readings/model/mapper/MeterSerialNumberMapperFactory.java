/*
 * Builds a MeterSerialNumberMapper that depends on a MeterReadsDetailFinder. Each get() fetches a
 * finder from the provider and wraps it in a new mapper. With a provider from
 * MeterReadsDetailFinderFactory, each mapper would receive its own new finder, since that factory
 * builds one on every get().
 */
package com.fenbelix.edf.core.meter.readings.model.mapper;

import com.fenbelix.edf.readings.mapper.MeterReadsDetailFinder;
import com.fenbelix.edf.readings.mapper.MeterSerialNumberMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MeterSerialNumberMapperFactory implements 
    Factory<MeterSerialNumberMapper> {
  private final Provider<MeterReadsDetailFinder> detailFinderProvider;

  public MeterSerialNumberMapperFactory(Provider<MeterReadsDetailFinder> detailFinderProvider) {
    this.detailFinderProvider = detailFinderProvider;
  }

  @Override
  public MeterSerialNumberMapper get() {
    return provideInstance(detailFinderProvider);
  }

  public static MeterSerialNumberMapper provideInstance(
      Provider<MeterReadsDetailFinder> detailFinderProvider) {
    return new MeterSerialNumberMapper(detailFinderProvider.get());
  }

  public static MeterSerialNumberMapperFactory create(
      Provider<MeterReadsDetailFinder> detailFinderProvider) {
    return new MeterSerialNumberMapperFactory(detailFinderProvider);
  }
}
