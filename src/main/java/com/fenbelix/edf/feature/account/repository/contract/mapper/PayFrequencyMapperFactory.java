/*
 * Supplies PayFrequencyMapper objects through one shared, field-free factory; get and newInstance
 * each construct a new PayFrequencyMapper with no arguments.
 */
package com.fenbelix.edf.feature.account.repository.contract.mapper;

import com.fenbelix.edf.contract.mapper2.PayFrequencyMapper;

public final class PayFrequencyMapperFactory implements dagger.internal.Factory<PayFrequencyMapper> {
  /**
   * The sole factory, returned by getInstance.
   */
  private static final PayFrequencyMapperFactory INSTANCE = new PayFrequencyMapperFactory();

  public static PayFrequencyMapperFactory getInstance() {
    return INSTANCE;
  }

  public static PayFrequencyMapper newInstance() {
    return new PayFrequencyMapper();
  }

  @Override
  public PayFrequencyMapper get() {
    return newInstance();
  }
}
