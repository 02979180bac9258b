/*
 * Creates a PreviousMeterDateFormatter around a Joda-Time DateTimeFormatter. The formatter is
 * taken from its provider on every get(), so the pattern and locale it applies come from the
 * DateTimeFormatter binding, not from this factory. Each call returns a new
 * PreviousMeterDateFormatter.
 */
package com.fenbelix.edf.core.meter.readings.model.mapper;

import com.fenbelix.edf.readings.mapper.PreviousMeterDateFormatter;
import dagger.internal.Factory;
import javax.inject.Provider;
import org.joda.time.format.DateTimeFormatter;

public final class PreviousMeterDateFormatterFactory implements
    Factory<PreviousMeterDateFormatter> {
  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  public PreviousMeterDateFormatterFactory(Provider<DateTimeFormatter> dateTimeFormatterProvider) {
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
  }

  @Override
  public PreviousMeterDateFormatter get() {
    return provideInstance(dateTimeFormatterProvider);
  }

  public static PreviousMeterDateFormatter provideInstance(
      Provider<DateTimeFormatter> dateTimeFormatterProvider) {
    return new PreviousMeterDateFormatter(dateTimeFormatterProvider.get());
  }

  public static PreviousMeterDateFormatterFactory create(
      Provider<DateTimeFormatter> dateTimeFormatterProvider) {
    return new PreviousMeterDateFormatterFactory(dateTimeFormatterProvider);
  }
}
