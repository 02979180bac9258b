/*
 * Makes CardSearchRequestMapper objects with no dependencies, one new mapper per get() call.
 */
package com.fenbelix.edf.di.usecase.feature.reading.summary;

import dagger.internal.Factory;

public final class CardSearchRequestMapperFactory implements Factory<CardSearchRequestMapper> {
  @Override
  public CardSearchRequestMapper get() {
    return provideInstance();
  }

  public static CardSearchRequestMapper provideInstance() {
    return new CardSearchRequestMapper();
  }

  public static CardSearchRequestMapperFactory create() {
    // The JVM initializes InstanceHolder once, on the first call here, so every caller gets the
    // same field-less factory.
    return InstanceHolder.INSTANCE;
  }

  private static final class InstanceHolder {
    static final CardSearchRequestMapperFactory INSTANCE = new CardSearchRequestMapperFactory();
  }
}
