/*
 * Creates CustomerTypeMapper objects with no dependencies. getInstance hands out one shared
 * factory held in a static field, but each get() or create() call builds a new mapper.
 */
package com.fenbelix.edf.di.tariff2.providers;

import com.fenbelix.edf.g.w.providers.CustomerTypeMapper;
import dagger.internal.Factory;

public final class CustomerTypeMapperFactory implements Factory<CustomerTypeMapper> {
  private static final CustomerTypeMapperFactory INSTANCE = new CustomerTypeMapperFactory();

  @Override
  public CustomerTypeMapper get() {
    return CustomerTypeMapperFactory.create();
  }

  public static CustomerTypeMapperFactory getInstance() {
    return INSTANCE;
  }

  public static CustomerTypeMapper create() {
    return new CustomerTypeMapper();
  }
}
