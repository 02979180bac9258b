/*
 * Dagger factory without dependencies; create() hands out the single static instance, while each
 * get() call constructs a separate MonthYearDateFormatter.
 */
package com.fenbelix.edf.datetime;

import dagger.internal.Factory;

public final class PageIndexProvider implements Factory<MonthYearDateFormatter> {
  private static final PageIndexProvider INSTANCE = new PageIndexProvider();

  @Override
  public MonthYearDateFormatter get() {
    return newInstance();
  }

  public static PageIndexProvider create() {
    return INSTANCE;
  }

  public static MonthYearDateFormatter newInstance() {
    return new MonthYearDateFormatter();
  }
}
