/*
 * Provides AccountDirectDebitSplitAmountToLocalMapper objects to Dagger; the mapper needs no
 * dependencies, so one static factory is enough, and each get call returns a separately
 * constructed mapper.
 */
package com.fenbelix.edf.data.remote.model.response.direct_debit.mapper;

import dagger.internal.Factory;

public final class AccountDirectDebitSplitAmountToLocalMapper_Factory implements Factory<AccountDirectDebitSplitAmountToLocalMapper> {
  /**
   * Every create call reuses this instance, since the factory carries nothing that varies between
   * calls.
   */
  private static final AccountDirectDebitSplitAmountToLocalMapper_Factory INSTANCE = new AccountDirectDebitSplitAmountToLocalMapper_Factory();

  public static AccountDirectDebitSplitAmountToLocalMapper_Factory create() {
    return INSTANCE;
  }

  public static AccountDirectDebitSplitAmountToLocalMapper newAccountDirectDebitSplitAmountToLocalMapper() {
    return new AccountDirectDebitSplitAmountToLocalMapper();
  }

  public static AccountDirectDebitSplitAmountToLocalMapper provideInstance() {
    return new AccountDirectDebitSplitAmountToLocalMapper();
  }

  /**
   * Gives the same kind of result as newAccountDirectDebitSplitAmountToLocalMapper; both use the
   * no-argument constructor.
   */
  @Override
  public AccountDirectDebitSplitAmountToLocalMapper get() {
    return provideInstance();
  }
}
