/*
 * Assembles a MeterReadsDetailsMapper from four collaborators: a dial size mapper, a previous read
 * mapper, a reading index label formatter and a previous meter date formatter. The factory stores
 * only providers; provideInstance resolves all four on each get() and passes them to the
 * constructor in that order. Because this class does no caching, each get() returns a separate
 * mapper. Whether the collaborators are shared depends on their providers.
 */
package com.fenbelix.edf.core.meter.readings.model.mapper;

import com.fenbelix.edf.readings.mapper.DialSizeMapper;
import com.fenbelix.edf.readings.mapper.MeterReadsDetailsMapper;
import com.fenbelix.edf.readings.mapper.PreviousMeterDateFormatter;
import com.fenbelix.edf.readings.mapper.PreviousMeterReadMapper;
import com.fenbelix.edf.readings.mapper.ReadingIndexLabelFormatter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MeterReadsDetailsMapperFactory implements 
    Factory<MeterReadsDetailsMapper> {
  private final Provider<DialSizeMapper> dialSizeMapperProvider;

  private final Provider<PreviousMeterReadMapper> previousMeterReadMapperProvider;

  private final Provider<ReadingIndexLabelFormatter> readingIndexLabelFormatterProvider;

  private final Provider<PreviousMeterDateFormatter> previousMeterDateFormatterProvider;

  /**
   * The four providers are stored exactly as given and resolved only when get() or provideInstance
   * runs. Any failure in a provider therefore appears then, not when the factory is created.
   */
  public MeterReadsDetailsMapperFactory(Provider<DialSizeMapper> dialSizeMapperProvider,
      Provider<PreviousMeterReadMapper> previousMeterReadMapperProvider,
      Provider<ReadingIndexLabelFormatter> readingIndexLabelFormatterProvider,
      Provider<PreviousMeterDateFormatter> previousMeterDateFormatterProvider) {
    this.dialSizeMapperProvider = dialSizeMapperProvider;
    this.previousMeterReadMapperProvider = previousMeterReadMapperProvider;
    this.readingIndexLabelFormatterProvider = readingIndexLabelFormatterProvider;
    this.previousMeterDateFormatterProvider = previousMeterDateFormatterProvider;
  }

  @Override
  public MeterReadsDetailsMapper get() {
    return provideInstance(dialSizeMapperProvider, previousMeterReadMapperProvider,
        readingIndexLabelFormatterProvider, previousMeterDateFormatterProvider);
  }

  public static MeterReadsDetailsMapper provideInstance(
      Provider<DialSizeMapper> dialSizeMapperProvider,
      Provider<PreviousMeterReadMapper> previousMeterReadMapperProvider,
      Provider<ReadingIndexLabelFormatter> readingIndexLabelFormatterProvider,
      Provider<PreviousMeterDateFormatter> previousMeterDateFormatterProvider) {
    // The providers are asked in argument order, dial size first and date formatter last. If one
    // throws, the later ones are not called and no mapper is built.
    return new MeterReadsDetailsMapper(dialSizeMapperProvider.get(),
        previousMeterReadMapperProvider.get(), readingIndexLabelFormatterProvider.get(),
        previousMeterDateFormatterProvider.get());
  }

  public static MeterReadsDetailsMapperFactory create(
      Provider<DialSizeMapper> dialSizeMapperProvider,
      Provider<PreviousMeterReadMapper> previousMeterReadMapperProvider,
      Provider<ReadingIndexLabelFormatter> readingIndexLabelFormatterProvider,
      Provider<PreviousMeterDateFormatter> previousMeterDateFormatterProvider) {
    return new MeterReadsDetailsMapperFactory(dialSizeMapperProvider,
        previousMeterReadMapperProvider, readingIndexLabelFormatterProvider,
        previousMeterDateFormatterProvider);
  }
}
