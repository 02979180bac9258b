/*
 * Makes ContractDirectDebitSplitAmountToLocalMapper objects available to Dagger; create returns
 * one static factory, and get goes through provideInstance to build a new mapper from its
 * no-argument constructor each time.
 */
package com.fenbelix.edf.data.remote.model.response.direct_debit.mapper;

import dagger.internal.Factory;

public final class ContractDirectDebitSplitAmountToLocalMapper_Factory implements Factory<ContractDirectDebitSplitAmountToLocalMapper> {
  private static final ContractDirectDebitSplitAmountToLocalMapper_Factory INSTANCE = new ContractDirectDebitSplitAmountToLocalMapper_Factory();

  public static ContractDirectDebitSplitAmountToLocalMapper_Factory create() {
    return INSTANCE;
  }

  /**
   * A direct construction path that bypasses the factory instance entirely.
   */
  public static ContractDirectDebitSplitAmountToLocalMapper newContractDirectDebitSplitAmountToLocalMapper() {
    return new ContractDirectDebitSplitAmountToLocalMapper();
  }

  public static ContractDirectDebitSplitAmountToLocalMapper provideInstance() {
    return new ContractDirectDebitSplitAmountToLocalMapper();
  }

  /**
   * Nothing is cached, so two get calls yield two distinct mappers.
   */
  @Override
  public ContractDirectDebitSplitAmountToLocalMapper get() {
    return provideInstance();
  }
}
