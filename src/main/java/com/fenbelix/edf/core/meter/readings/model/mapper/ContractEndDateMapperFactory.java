/*
 * Builds a ContractEndDateMapper from an AppLogger and a Joda-Time DateTimeFormatter, both fetched
 * from their providers on every get(). The factory keeps no state apart from the two providers, so
 * each call returns a newly constructed mapper. The formatter it receives comes from whatever
 * binding supplies DateTimeFormatter.
 */
package com.fenbelix.edf.core.meter.readings.model.mapper;

import com.fenbelix.edf.core.AppLogger;
import com.fenbelix.edf.readings.mapper.ContractEndDateMapper;
import dagger.internal.Factory;
import javax.inject.Provider;
import org.joda.time.format.DateTimeFormatter;

public final class ContractEndDateMapperFactory implements Factory<ContractEndDateMapper> {
  private final Provider<AppLogger> appLoggerProvider;

  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  public ContractEndDateMapperFactory(Provider<AppLogger> appLoggerProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider) {
    this.appLoggerProvider = appLoggerProvider;
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
  }

  @Override
  public ContractEndDateMapper get() {
    return provideInstance(appLoggerProvider, dateTimeFormatterProvider);
  }

  public static ContractEndDateMapper provideInstance(Provider<AppLogger> appLoggerProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider) {
    // The logger is resolved before the formatter because Java evaluates constructor arguments
    // left to right.
    return new ContractEndDateMapper(appLoggerProvider.get(), dateTimeFormatterProvider.get());
  }

  public static ContractEndDateMapperFactory create(Provider<AppLogger> appLoggerProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider) {
    return new ContractEndDateMapperFactory(appLoggerProvider, dateTimeFormatterProvider);
  }
}
