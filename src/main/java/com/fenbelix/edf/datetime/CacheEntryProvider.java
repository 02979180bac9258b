/*
 * Dagger factory with no dependencies: create() returns one shared stateless instance, and each
 * get() returns a new TimeCalculator.
 */
package com.fenbelix.edf.datetime;

import dagger.internal.Factory;

public final class CacheEntryProvider implements Factory<TimeCalculator> {
  private static final CacheEntryProvider INSTANCE = new CacheEntryProvider();

  @Override
  public TimeCalculator get() {
    return newInstance();
  }

  public static CacheEntryProvider create() {
    return INSTANCE;
  }

  public static TimeCalculator newInstance() {
    return new TimeCalculator();
  }
}
