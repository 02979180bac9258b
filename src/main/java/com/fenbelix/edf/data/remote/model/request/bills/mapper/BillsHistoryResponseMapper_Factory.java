/*
 * Supplies BillsHistoryResponseMapper objects to Dagger through one shared, stateless factory;
 * every get call builds a new mapper, since the mapper needs no dependencies.
 */
package com.fenbelix.edf.data.remote.model.request.bills.mapper;

import dagger.internal.Factory;

public final class BillsHistoryResponseMapper_Factory implements Factory<BillsHistoryResponseMapper> {
  /**
   * The factory has no state, so this one static instance can be returned by every create call.
   */
  private static final BillsHistoryResponseMapper_Factory INSTANCE = new BillsHistoryResponseMapper_Factory();

  public static BillsHistoryResponseMapper_Factory create() {
    return INSTANCE;
  }

  public static BillsHistoryResponseMapper newBillsHistoryResponseMapper() {
    return new BillsHistoryResponseMapper();
  }

  /**
   * This method and newAccountTariffToLocalMapper both call only the no-argument constructor, and
   * get goes through this method.
   */
  public static BillsHistoryResponseMapper provideInstance() {
    return new BillsHistoryResponseMapper();
  }

  @Override
  public BillsHistoryResponseMapper get() {
    return provideInstance();
  }
}
