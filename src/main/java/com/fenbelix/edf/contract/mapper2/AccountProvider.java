/*
 * Dagger factory with no dependencies: create() returns one shared stateless instance, and each
 * get() returns a new CommaRemover.
 */
package com.fenbelix.edf.contract.mapper2;

import dagger.internal.Factory;

public final class AccountProvider implements Factory<CommaRemover> {
  private static final AccountProvider INSTANCE = new AccountProvider();

  @Override
  public CommaRemover get() {
    return newInstance();
  }

  public static AccountProvider create() {
    return INSTANCE;
  }

  public static CommaRemover newInstance() {
    return new CommaRemover();
  }
}
