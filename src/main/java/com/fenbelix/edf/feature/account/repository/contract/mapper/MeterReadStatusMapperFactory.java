/*
 * Builds MeterReadStatusMapper objects from two Providers, one for an AcquisitionStatusMapper and
 * one for a DateFormatter. Each Provider is asked for a value whenever get or newInstance runs.
 * Nothing built is kept, so each call returns a new mapper.
 */
package com.fenbelix.edf.feature.account.repository.contract.mapper;

import com.fenbelix.edf.contract.mapper2.AcquisitionStatusMapper;
import com.fenbelix.edf.contract.mapper2.MeterReadStatusMapper;
import com.fenbelix.edf.datetime.DateFormatter;

public final class MeterReadStatusMapperFactory implements dagger.internal.Factory<MeterReadStatusMapper> {
  private final javax.inject.Provider<AcquisitionStatusMapper> acquisitionStatusMapperProvider;

  private final javax.inject.Provider<DateFormatter> dateFormatterProvider;

  /**
   * Only stores the Providers; the dependencies are resolved later, in newInstance.
   */
  public MeterReadStatusMapperFactory(javax.inject.Provider<AcquisitionStatusMapper> acquisitionStatusMapperProvider,
      javax.inject.Provider<DateFormatter> dateFormatterProvider) {
    this.acquisitionStatusMapperProvider = acquisitionStatusMapperProvider;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  public static MeterReadStatusMapperFactory create(javax.inject.Provider<AcquisitionStatusMapper> acquisitionStatusMapperProvider,
      javax.inject.Provider<DateFormatter> dateFormatterProvider) {
    return new MeterReadStatusMapperFactory(acquisitionStatusMapperProvider, dateFormatterProvider);
  }

  public static MeterReadStatusMapper newInstance(javax.inject.Provider<AcquisitionStatusMapper> acquisitionStatusMapperProvider,
      javax.inject.Provider<DateFormatter> dateFormatterProvider) {
    // acquisitionStatusMapperProvider is queried before dateFormatterProvider; if the first
    // throws, the second is not asked and no mapper is built.
    return new MeterReadStatusMapper(acquisitionStatusMapperProvider.get(), dateFormatterProvider.get());
  }

  @Override
  public MeterReadStatusMapper get() {
    return newInstance(acquisitionStatusMapperProvider, dateFormatterProvider);
  }
}
