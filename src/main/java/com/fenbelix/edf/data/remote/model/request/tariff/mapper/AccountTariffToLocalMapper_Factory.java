/*
 * Gives Dagger AccountTariffToLocalMapper objects; the factory has no fields besides its shared
 * instance, and each get returns a newly built mapper rather than a cached one.
 */
package com.fenbelix.edf.data.remote.model.request.tariff.mapper;

import dagger.internal.Factory;

public final class AccountTariffToLocalMapper_Factory implements Factory<AccountTariffToLocalMapper> {
  private static final AccountTariffToLocalMapper_Factory INSTANCE = new AccountTariffToLocalMapper_Factory();

  public static AccountTariffToLocalMapper_Factory create() {
    return INSTANCE;
  }

  public static AccountTariffToLocalMapper newAccountTariffToLocalMapper() {
    return new AccountTariffToLocalMapper();
  }

  public static AccountTariffToLocalMapper provideInstance() {
    return new AccountTariffToLocalMapper();
  }

  @Override
  public AccountTariffToLocalMapper get() {
    return provideInstance();
  }
}
