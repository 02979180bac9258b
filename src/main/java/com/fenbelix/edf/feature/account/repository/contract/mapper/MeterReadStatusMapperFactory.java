package com.fenbelix.edf.feature.account.repository.contract.mapper;

import com.fenbelix.edf.datetime.DateFormatter;

/**
 * Both dependencies are fetched lazily on every get(), so two calls may receive different
 * DateFormatter instances if the provider is unscoped.
 */
public final class MeterReadStatusMapperFactory implements h.b.c<MeterReadStatusMapper> {
  private final j.a.a<AcquisitionStatusMapper> acquisitionStatusMapperProvider;

  private final j.a.a<DateFormatter> dateFormatterProvider;

  public MeterReadStatusMapperFactory(j.a.a<AcquisitionStatusMapper> acquisitionStatusMapperProvider,
      j.a.a<DateFormatter> dateFormatterProvider) {
    this.acquisitionStatusMapperProvider = acquisitionStatusMapperProvider;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  public static MeterReadStatusMapperFactory create(j.a.a<AcquisitionStatusMapper> acquisitionStatusMapperProvider,
      j.a.a<DateFormatter> dateFormatterProvider) {
    return new MeterReadStatusMapperFactory(acquisitionStatusMapperProvider, dateFormatterProvider);
  }

  public static MeterReadStatusMapper newInstance(j.a.a<AcquisitionStatusMapper> acquisitionStatusMapperProvider,
      j.a.a<DateFormatter> dateFormatterProvider) {
    // The acquisition mapper comes first and the formatter second, matching the constructor's
    // parameter order.
    return new MeterReadStatusMapper(acquisitionStatusMapperProvider.get(), dateFormatterProvider.get());
  }

  @Override
  public MeterReadStatusMapper get() {
    return newInstance(acquisitionStatusMapperProvider, dateFormatterProvider);
  }
}
