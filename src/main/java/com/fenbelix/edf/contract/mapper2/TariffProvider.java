/*
 * Dagger factory without dependencies; create() hands out the single static instance, while each
 * get() call constructs a separate PreferencesRequestMapper.
 */
package com.fenbelix.edf.contract.mapper2;

import dagger.internal.Factory;

public final class TariffProvider implements Factory<PreferencesRequestMapper> {
  private static final TariffProvider INSTANCE = new TariffProvider();

  @Override
  public PreferencesRequestMapper get() {
    return newInstance();
  }

  public static TariffProvider create() {
    return INSTANCE;
  }

  public static PreferencesRequestMapper newInstance() {
    return new PreferencesRequestMapper();
  }
}
