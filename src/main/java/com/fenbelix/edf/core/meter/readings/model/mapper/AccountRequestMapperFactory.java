/*
 * Supplies AccountRequestMapper instances, which need no dependencies. create() hands out one
 * shared factory, while get() still builds a new mapper on each call.
 */
package com.fenbelix.edf.core.meter.readings.model.mapper;

import com.fenbelix.edf.readings.mapper.AccountRequestMapper;
import dagger.internal.Factory;

public final class AccountRequestMapperFactory implements Factory<AccountRequestMapper> {
  @Override
  public AccountRequestMapper get() {
    return provideInstance();
  }

  public static AccountRequestMapper provideInstance() {
    return new AccountRequestMapper();
  }

  public static AccountRequestMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Defers building the shared factory until create() first touches this class; class
   * initialization runs only once.
   */
  private static final class InstanceHolder {
    private static final AccountRequestMapperFactory INSTANCE = new AccountRequestMapperFactory();
  }
}
