/*
 * Dagger factory that builds a DateFormatter from a DateTimeProvider and a Joda DateTimeFormatter,
 * each taken from its own stored provider. Every get() asks both providers again and returns a new
 * DateFormatter, while create() and the constructor only keep the two providers.
 */
package com.fenbelix.edf.datetime;

import dagger.internal.Factory;
import javax.inject.Provider;
import org.joda.time.format.DateTimeFormatter;

public final class PageCacheProvider implements Factory<DateFormatter> {
  private final Provider<DateTimeProvider> pageStoreProvider;

  private final Provider<DateTimeFormatter> dateFormatterProvider;

  public PageCacheProvider(
      Provider<DateTimeProvider> pageStoreProvider,
      Provider<DateTimeFormatter> dateFormatterProvider) {
    this.pageStoreProvider = pageStoreProvider;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public DateFormatter get() {
    return newInstance(pageStoreProvider, dateFormatterProvider);
  }

  public static PageCacheProvider create(
      Provider<DateTimeProvider> pageStoreProvider,
      Provider<DateTimeFormatter> dateFormatterProvider) {
    return new PageCacheProvider(pageStoreProvider, dateFormatterProvider);
  }

  public static DateFormatter newInstance(
      Provider<DateTimeProvider> store, Provider<DateTimeFormatter> formatter) {
    // Java evaluates arguments left to right, so the store is resolved before the formatter,
    // matching the DateFormatter constructor's parameter order.
    return new DateFormatter(store.get(), formatter.get());
  }
}
