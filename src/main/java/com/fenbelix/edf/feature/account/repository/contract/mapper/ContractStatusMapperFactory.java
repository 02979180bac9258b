/*
 * Supplies ContractStatusMapper objects through one shared factory object, since the mapper needs
 * no dependencies; get returns a new ContractStatusMapper on every call.
 */
package com.fenbelix.edf.feature.account.repository.contract.mapper;

import com.fenbelix.edf.contract.mapper2.ContractStatusMapper;

public final class ContractStatusMapperFactory implements dagger.internal.Factory<ContractStatusMapper> {
  /**
   * A single factory is enough because it holds no state.
   */
  private static final ContractStatusMapperFactory INSTANCE = new ContractStatusMapperFactory();

  public static ContractStatusMapperFactory getInstance() {
    return INSTANCE;
  }

  public static ContractStatusMapper newInstance() {
    return new ContractStatusMapper();
  }

  @Override
  public ContractStatusMapper get() {
    return newInstance();
  }
}
