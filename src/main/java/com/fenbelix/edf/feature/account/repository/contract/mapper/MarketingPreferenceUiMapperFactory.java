/*
 * Supplies MarketingPreferenceUiMapper objects from one shared, stateless factory; the mapper
 * needs no dependencies and each get call constructs a new one.
 */
package com.fenbelix.edf.feature.account.repository.contract.mapper;

import com.fenbelix.edf.contract.mapper2.MarketingPreferenceUiMapper;

public final class MarketingPreferenceUiMapperFactory implements dagger.internal.Factory<MarketingPreferenceUiMapper> {
  private static final MarketingPreferenceUiMapperFactory INSTANCE = new MarketingPreferenceUiMapperFactory();

  public static MarketingPreferenceUiMapperFactory getInstance() {
    return INSTANCE;
  }

  /**
   * Nothing is cached here, so two calls give two distinct mappers.
   */
  public static MarketingPreferenceUiMapper newInstance() {
    return new MarketingPreferenceUiMapper();
  }

  @Override
  public MarketingPreferenceUiMapper get() {
    return newInstance();
  }
}
