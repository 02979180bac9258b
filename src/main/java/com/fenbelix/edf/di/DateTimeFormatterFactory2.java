/*
 * Supplies a Joda DateTimeFormatter by handing the String from formatProvider to
 * AppModule.provideDateTimeFormatter. get() passes the module and the provider to
 * provideDateTimeFormatter, which resolves the pattern; proxyProvideDateTimeFormatter then calls
 * the module and rejects a null formatter.
 */
package com.fenbelix.edf.di;

import org.joda.time.format.DateTimeFormatter;

public final class DateTimeFormatterFactory2 implements dagger.internal.Factory<DateTimeFormatter> {
  private final AppModule module;

  private final javax.inject.Provider<String> formatProvider;

  public DateTimeFormatterFactory2(AppModule module, javax.inject.Provider<String> formatProvider) {
    this.module = module;
    this.formatProvider = formatProvider;
  }

  @Override
  public DateTimeFormatter get() {
    return provideDateTimeFormatter(module, formatProvider);
  }

  public static DateTimeFormatterFactory2 create(AppModule module,
      javax.inject.Provider<String> formatProvider) {
    return new DateTimeFormatterFactory2(module, formatProvider);
  }

  public static DateTimeFormatter provideDateTimeFormatter(AppModule module,
      javax.inject.Provider<String> formatProvider) {
    // The format string is fetched again on each get(), so the module is asked anew with whatever
    // string that provider yields at the time.
    return proxyProvideDateTimeFormatter(module, formatProvider.get());
  }

  public static DateTimeFormatter proxyProvideDateTimeFormatter(AppModule instance,
      String format) {
    DateTimeFormatter formatter = instance.provideDateTimeFormatter(format);
    dagger.internal.Preconditions.checkNotNull(formatter, "Cannot return null from a non-@Nullable @Provides method");
    return formatter;
  }
}
