/*
 * Dagger factory with no dependencies: create() returns one shared stateless instance, and each
 * get() returns a new DabMasterDetailMapper.
 */
package com.fenbelix.edf.contract.mapper2;

import dagger.internal.Factory;

public final class BillProvider implements Factory<DabMasterDetailMapper> {
  private static final BillProvider INSTANCE = new BillProvider();

  @Override
  public DabMasterDetailMapper get() {
    return newInstance();
  }

  public static BillProvider create() {
    return INSTANCE;
  }

  public static DabMasterDetailMapper newInstance() {
    return new DabMasterDetailMapper();
  }
}
