/*
 * Dagger factory without dependencies; create() hands out the single static instance, while each
 * get() call constructs a separate MarketingConsentValueMapper.
 */
package com.fenbelix.edf.contract.mapper2;

import dagger.internal.Factory;

public final class MeterProviderAlt implements Factory<MarketingConsentValueMapper> {
  private static final MeterProviderAlt INSTANCE = new MeterProviderAlt();

  @Override
  public MarketingConsentValueMapper get() {
    return newInstance();
  }

  public static MeterProviderAlt create() {
    return INSTANCE;
  }

  public static MarketingConsentValueMapper newInstance() {
    return new MarketingConsentValueMapper();
  }
}
