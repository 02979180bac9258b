/*
 * Dagger factory with no dependencies: create() returns one shared stateless instance, and each
 * get() returns a new DateTimeProvider.
 */
package com.fenbelix.edf.datetime;

import dagger.internal.Factory;

public final class PageStoreProvider implements Factory<DateTimeProvider> {
  private static final PageStoreProvider INSTANCE = new PageStoreProvider();

  @Override
  public DateTimeProvider get() {
    return newInstance();
  }

  public static PageStoreProvider create() {
    return INSTANCE;
  }

  public static DateTimeProvider newInstance() {
    return new DateTimeProvider();
  }
}
