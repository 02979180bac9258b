/*
 * Supplies DabMasterDetailMapper objects through the Dagger Factory interface: one shared,
 * stateless factory instance hands out a brand-new mapper on every get call.
 */
package com.fenbelix.edf.contract.mapper;

import dagger.internal.Factory;

public final class CoreInstanceFactory implements Factory<DabMasterDetailMapper> {

  /**
   * A single instance is enough because the factory holds no state.
   */
  private static final CoreInstanceFactory INSTANCE = new CoreInstanceFactory();

  public static CoreInstanceFactory create() {
    return INSTANCE;
  }

  public static DabMasterDetailMapper newInstance() {
    return new DabMasterDetailMapper();
  }

  @Override
  public DabMasterDetailMapper get() {
    return newInstance();
  }
}
