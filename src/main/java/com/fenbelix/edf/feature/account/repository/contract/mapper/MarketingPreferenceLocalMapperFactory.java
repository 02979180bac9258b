/*
 * Supplies MarketingPreferenceLocalMapper objects through one shared, field-free factory; get and
 * newInstance each construct a new mapper with no arguments.
 */
package com.fenbelix.edf.feature.account.repository.contract.mapper;

import com.fenbelix.edf.contract.mapper2.MarketingPreferenceLocalMapper;

public final class MarketingPreferenceLocalMapperFactory implements dagger.internal.Factory<MarketingPreferenceLocalMapper> {
  /**
   * Created when the class is initialized and returned by getInstance, so callers share it rather
   * than each getting a new factory.
   */
  private static final MarketingPreferenceLocalMapperFactory INSTANCE = new MarketingPreferenceLocalMapperFactory();

  public static MarketingPreferenceLocalMapperFactory getInstance() {
    return INSTANCE;
  }

  public static MarketingPreferenceLocalMapper newInstance() {
    return new MarketingPreferenceLocalMapper();
  }

  @Override
  public MarketingPreferenceLocalMapper get() {
    return newInstance();
  }
}
