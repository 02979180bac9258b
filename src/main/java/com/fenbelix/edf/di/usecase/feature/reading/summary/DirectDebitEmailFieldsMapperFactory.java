/*
 * Makes DirectDebitEmailFieldsMapper objects, which need no injected values, and get() creates a
 * new mapper each time.
 */
package com.fenbelix.edf.di.usecase.feature.reading.summary;

import dagger.internal.Factory;

public final class DirectDebitEmailFieldsMapperFactory implements Factory<DirectDebitEmailFieldsMapper> {
  @Override
  public DirectDebitEmailFieldsMapper get() {
    return provideInstance();
  }

  public static DirectDebitEmailFieldsMapper provideInstance() {
    return new DirectDebitEmailFieldsMapper();
  }

  public static DirectDebitEmailFieldsMapperFactory create() {
    // Returns one shared factory, built lazily when InstanceHolder is first loaded, and sharing
    // works because the factory keeps no state.
    return InstanceHolder.INSTANCE;
  }

  private static final class InstanceHolder {
    static final DirectDebitEmailFieldsMapperFactory INSTANCE = new DirectDebitEmailFieldsMapperFactory();
  }
}
