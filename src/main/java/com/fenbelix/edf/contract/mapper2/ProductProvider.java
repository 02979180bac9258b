/*
 * Dagger factory with no dependencies: create() returns one shared stateless instance, and each
 * get() returns a new BankDetailsMapper.
 */
package com.fenbelix.edf.contract.mapper2;

import dagger.internal.Factory;

public final class ProductProvider implements Factory<BankDetailsMapper> {
  private static final ProductProvider INSTANCE = new ProductProvider();

  @Override
  public BankDetailsMapper get() {
    return newInstance();
  }

  public static ProductProvider create() {
    return INSTANCE;
  }

  public static BankDetailsMapper newInstance() {
    return new BankDetailsMapper();
  }
}
