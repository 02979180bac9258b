/*
 * Supplies FileBytesReader instances through one shared, stateless factory; each get() call
 * constructs a new reader.
 */
package com.fenbelix.edf.util;

import dagger.internal.Factory;

public final class AnalyticsFactory implements Factory<FileBytesReader> {
  private static final AnalyticsFactory INSTANCE = new AnalyticsFactory();

  public static AnalyticsFactory getInstance() {
    return INSTANCE;
  }

  public static FileBytesReader newInstance() {
    return new FileBytesReader();
  }

  @Override
  public FileBytesReader get() {
    return newInstance();
  }
}
