/*
 * Supplies ReadingUiMapper instances through one shared, stateless factory; get() creates a new
 * mapper each time.
 */
package com.fenbelix.edf.di.tariff;

import dagger.internal.Factory;

public final class TariffFactory implements Factory<ReadingUiMapper> {
  private static final TariffFactory INSTANCE = new TariffFactory();

  public static TariffFactory getInstance() {
    return INSTANCE;
  }

  public static ReadingUiMapper newInstance() {
    return new ReadingUiMapper();
  }

  @Override
  public ReadingUiMapper get() {
    return newInstance();
  }
}
