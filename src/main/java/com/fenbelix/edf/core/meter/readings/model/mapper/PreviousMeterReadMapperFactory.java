/*
 * Builds a PreviousMeterReadMapper on top of a MeterReadsDetailFinder, the same dependency that
 * MeterSerialNumberMapperFactory uses. Each get() resolves the finder afresh and wraps it in a new
 * mapper. The two mappers share a finder only if the provider they are given returns the same
 * instance.
 */
package com.fenbelix.edf.core.meter.readings.model.mapper;

import com.fenbelix.edf.readings.mapper.MeterReadsDetailFinder;
import com.fenbelix.edf.readings.mapper.PreviousMeterReadMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PreviousMeterReadMapperFactory implements 
    Factory<PreviousMeterReadMapper> {
  private final Provider<MeterReadsDetailFinder> detailFinderProvider;

  public PreviousMeterReadMapperFactory(Provider<MeterReadsDetailFinder> detailFinderProvider) {
    this.detailFinderProvider = detailFinderProvider;
  }

  @Override
  public PreviousMeterReadMapper get() {
    return provideInstance(detailFinderProvider);
  }

  public static PreviousMeterReadMapper provideInstance(
      Provider<MeterReadsDetailFinder> detailFinderProvider) {
    return new PreviousMeterReadMapper(detailFinderProvider.get());
  }

  public static PreviousMeterReadMapperFactory create(
      Provider<MeterReadsDetailFinder> detailFinderProvider) {
    return new PreviousMeterReadMapperFactory(detailFinderProvider);
  }
}
