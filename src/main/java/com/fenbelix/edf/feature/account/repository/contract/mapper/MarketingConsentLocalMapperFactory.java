/*
 * Supplies MarketingConsentLocalMapper objects from a single stateless factory object; the mapper
 * takes no constructor arguments, and every get call builds a new one.
 */
package com.fenbelix.edf.feature.account.repository.contract.mapper;

import com.fenbelix.edf.contract.mapper2.MarketingConsentLocalMapper;

public final class MarketingConsentLocalMapperFactory implements dagger.internal.Factory<MarketingConsentLocalMapper> {
  /**
   * This factory has no fields, so callers sharing it cannot affect each other through it.
   */
  private static final MarketingConsentLocalMapperFactory INSTANCE = new MarketingConsentLocalMapperFactory();

  public static MarketingConsentLocalMapperFactory getInstance() {
    return INSTANCE;
  }

  public static MarketingConsentLocalMapper newInstance() {
    return new MarketingConsentLocalMapper();
  }

  @Override
  public MarketingConsentLocalMapper get() {
    return newInstance();
  }
}
