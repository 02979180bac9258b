/*
 * Supplies DirectDebitSplitCalculator instances to Dagger through one shared factory; each get()
 * call creates a new calculator with no arguments.
 */
package com.fenbelix.edf.di.tariff;

import dagger.internal.Factory;

public final class TariffListFactory implements Factory<DirectDebitSplitCalculator> {
  private static final TariffListFactory INSTANCE = new TariffListFactory();

  public static TariffListFactory getInstance() {
    return INSTANCE;
  }

  public static DirectDebitSplitCalculator newInstance() {
    return new DirectDebitSplitCalculator();
  }

  @Override
  public DirectDebitSplitCalculator get() {
    return newInstance();
  }
}
