/*
 * Creates AccountBalanceTypeMapper objects, which take no dependencies. getInstance returns one
 * factory shared through a static field, yet each get() or create() call constructs a new mapper.
 */
package com.fenbelix.edf.di.tariff2.providers;

import com.fenbelix.edf.g.w.providers.AccountBalanceTypeMapper;
import dagger.internal.Factory;

public final class AccountBalanceTypeMapperFactory implements Factory<AccountBalanceTypeMapper> {
  private static final AccountBalanceTypeMapperFactory INSTANCE = new AccountBalanceTypeMapperFactory();

  @Override
  public AccountBalanceTypeMapper get() {
    return AccountBalanceTypeMapperFactory.create();
  }

  public static AccountBalanceTypeMapperFactory getInstance() {
    return INSTANCE;
  }

  public static AccountBalanceTypeMapper create() {
    return new AccountBalanceTypeMapper();
  }
}
