/*
 * Supplies ContractDirectDebitSplitAmountConsolidator objects to Dagger through a single stateless
 * factory; each get call creates a new consolidator, which this factory never caches.
 */
package com.fenbelix.edf.data.remote.model.response.direct_debit.mapper;

import dagger.internal.Factory;

public final class ContractDirectDebitSplitAmountConsolidator_Factory implements Factory<ContractDirectDebitSplitAmountConsolidator> {
  /**
   * One instance covers every create call because nothing in the factory varies between uses.
   */
  private static final ContractDirectDebitSplitAmountConsolidator_Factory INSTANCE = new ContractDirectDebitSplitAmountConsolidator_Factory();

  public static ContractDirectDebitSplitAmountConsolidator_Factory create() {
    return INSTANCE;
  }

  public static ContractDirectDebitSplitAmountConsolidator newContractDirectDebitSplitAmountConsolidator() {
    return new ContractDirectDebitSplitAmountConsolidator();
  }

  /**
   * Takes no arguments because the consolidator is built with its no-argument constructor.
   */
  public static ContractDirectDebitSplitAmountConsolidator provideInstance() {
    return new ContractDirectDebitSplitAmountConsolidator();
  }

  @Override
  public ContractDirectDebitSplitAmountConsolidator get() {
    return provideInstance();
  }
}
