/*
 * Lets Dagger obtain ContractTariffConsolidator objects through one static, stateless factory
 * instance; get builds a new consolidator on each call, so this factory never hands out the same
 * one twice.
 */
package com.fenbelix.edf.data.remote.model.request.tariff.mapper;

import dagger.internal.Factory;

public final class ContractTariffConsolidator_Factory implements Factory<ContractTariffConsolidator> {
  private static final ContractTariffConsolidator_Factory INSTANCE = new ContractTariffConsolidator_Factory();

  public static ContractTariffConsolidator_Factory create() {
    return INSTANCE;
  }

  public static ContractTariffConsolidator newContractTariffConsolidator() {
    return new ContractTariffConsolidator();
  }

  public static ContractTariffConsolidator provideInstance() {
    return new ContractTariffConsolidator();
  }

  /**
   * Delegates to provideInstance, so any change to how the consolidator is built belongs there.
   */
  @Override
  public ContractTariffConsolidator get() {
    return provideInstance();
  }
}
