/*
 * Supplies BillsResponseMapper instances to Dagger through one shared, stateless factory; get()
 * builds a new mapper on every call and needs no dependencies.
 */
package com.fenbelix.edf.bills.mapping;

import dagger.internal.Factory;

public final class PaymentFactory implements Factory<BillsResponseMapper> {
  private static final PaymentFactory INSTANCE = new PaymentFactory();

  public static PaymentFactory getInstance() {
    return INSTANCE;
  }

  public static BillsResponseMapper newInstance() {
    return new BillsResponseMapper();
  }

  @Override
  public BillsResponseMapper get() {
    return newInstance();
  }
}
