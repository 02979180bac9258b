/*
 * Dagger factory without dependencies; create() hands out the single static instance, while each
 * get() call constructs a separate AccountBalanceTypeMapper.
 */
package com.fenbelix.edf.contract.mapper2;

import dagger.internal.Factory;

public final class CatalogProvider implements Factory<AccountBalanceTypeMapper> {
  private static final CatalogProvider INSTANCE = new CatalogProvider();

  @Override
  public AccountBalanceTypeMapper get() {
    return newInstance();
  }

  public static CatalogProvider create() {
    return INSTANCE;
  }

  public static AccountBalanceTypeMapper newInstance() {
    return new AccountBalanceTypeMapper();
  }
}
