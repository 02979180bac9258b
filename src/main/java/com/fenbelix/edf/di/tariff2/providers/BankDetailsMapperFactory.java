/*
 * Creates BankDetailsMapper objects, which need no dependencies. The static INSTANCE factory is
 * shared through getInstance, while get() and create() each return a new mapper.
 */
package com.fenbelix.edf.di.tariff2.providers;

import com.fenbelix.edf.g.w.providers.BankDetailsMapper;
import dagger.internal.Factory;

public final class BankDetailsMapperFactory implements Factory<BankDetailsMapper> {
  private static final BankDetailsMapperFactory INSTANCE = new BankDetailsMapperFactory();

  @Override
  public BankDetailsMapper get() {
    return BankDetailsMapperFactory.create();
  }

  public static BankDetailsMapperFactory getInstance() {
    return INSTANCE;
  }

  public static BankDetailsMapper create() {
    return new BankDetailsMapper();
  }
}
