/*
 * Dagger factory without dependencies; create() hands out the single static instance, while each
 * get() call constructs a separate MarketingConsentMapper.
 */
package com.fenbelix.edf.contract.mapper2;

import dagger.internal.Factory;

public final class ServiceProvider2 implements Factory<MarketingConsentMapper> {
  private static final ServiceProvider2 INSTANCE = new ServiceProvider2();

  @Override
  public MarketingConsentMapper get() {
    return newInstance();
  }

  public static ServiceProvider2 create() {
    return INSTANCE;
  }

  public static MarketingConsentMapper newInstance() {
    return new MarketingConsentMapper();
  }
}
