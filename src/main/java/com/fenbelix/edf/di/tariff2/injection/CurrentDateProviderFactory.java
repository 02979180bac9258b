/*
 * Creates CurrentDateProvider objects, which need no dependencies. A single shared factory is
 * exposed through getInstance, but every get() or create() call still returns a new
 * CurrentDateProvider.
 */
package com.fenbelix.edf.di.tariff2.injection;

import com.fenbelix.edf.g.w.injection.CurrentDateProvider;
import dagger.internal.Factory;

public final class CurrentDateProviderFactory implements Factory<CurrentDateProvider> {
  private static final CurrentDateProviderFactory INSTANCE = new CurrentDateProviderFactory();

  @Override
  public CurrentDateProvider get() {
    return CurrentDateProviderFactory.create();
  }

  public static CurrentDateProviderFactory getInstance() {
    return INSTANCE;
  }

  public static CurrentDateProvider create() {
    return new CurrentDateProvider();
  }
}
