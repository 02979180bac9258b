/*
 * Produces PaymentAmountValidator objects that need no dependencies, and get() builds a new one on
 * each call.
 */
package com.fenbelix.edf.di.usecase;

import dagger.internal.Factory;

public final class PaymentAmountValidatorFactory implements Factory<PaymentAmountValidator> {
  @Override
  public PaymentAmountValidator get() {
    return provideInstance();
  }

  public static PaymentAmountValidator provideInstance() {
    return new PaymentAmountValidator();
  }

  /**
   * The factory holds no fields, so one shared instance, created on first access to
   * InstanceHolder, serves every caller.
   */
  public static PaymentAmountValidatorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  private static final class InstanceHolder {
    static final PaymentAmountValidatorFactory INSTANCE = new PaymentAmountValidatorFactory();
  }
}
