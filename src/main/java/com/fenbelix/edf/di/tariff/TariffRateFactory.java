/*
 * Supplies DirectDebitSplitMapper instances to Dagger through a single shared factory; get()
 * builds a new mapper on every call.
 */
package com.fenbelix.edf.di.tariff;

import dagger.internal.Factory;

public final class TariffRateFactory implements Factory<DirectDebitSplitMapper> {
  private static final TariffRateFactory INSTANCE = new TariffRateFactory();

  public static TariffRateFactory getInstance() {
    return INSTANCE;
  }

  public static DirectDebitSplitMapper newInstance() {
    return new DirectDebitSplitMapper();
  }

  @Override
  public DirectDebitSplitMapper get() {
    return newInstance();
  }
}
