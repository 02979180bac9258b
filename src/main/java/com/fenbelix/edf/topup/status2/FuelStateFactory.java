/*
 * Provides TopUpStatusEvaluator objects through a no-argument constructor, with one static factory
 * INSTANCE shared by every caller of create().
 */
package com.fenbelix.edf.topup.status2;

import dagger.internal.Factory;

public final class FuelStateFactory implements Factory<TopUpStatusEvaluator> {
  private static final FuelStateFactory INSTANCE = new FuelStateFactory();

  @Override
  public TopUpStatusEvaluator get() {
    return provideInstance();
  }

  public static FuelStateFactory create() {
    return INSTANCE;
  }

  public static TopUpStatusEvaluator provideInstance() {
    return new TopUpStatusEvaluator();
  }
}
