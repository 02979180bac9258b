/*
 * Makes CardRegisterRequestMapper objects, which take no constructor arguments, and every get()
 * returns a new mapper.
 */
package com.fenbelix.edf.di.usecase.feature.reading.summary;

import dagger.internal.Factory;

public final class CardRegisterRequestMapperFactory implements Factory<CardRegisterRequestMapper> {
  @Override
  public CardRegisterRequestMapper get() {
    return provideInstance();
  }

  public static CardRegisterRequestMapper provideInstance() {
    return new CardRegisterRequestMapper();
  }

  public static CardRegisterRequestMapperFactory create() {
    // The factory is stateless, so all callers share the one instance that InstanceHolder creates
    // on first use.
    return InstanceHolder.INSTANCE;
  }

  private static final class InstanceHolder {
    static final CardRegisterRequestMapperFactory INSTANCE = new CardRegisterRequestMapperFactory();
  }
}
