/*
 * Dagger factory that builds a ContactPreferencesMapper from a MarketingConsentValueMapper taken
 * from the stored provider; each get() asks that provider again and returns a new mapper.
 */
package com.fenbelix.edf.contract.mapper2;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReadingHistoryProvider implements Factory<ContactPreferencesMapper> {
  private final Provider<MarketingConsentValueMapper> dataProvider;

  public ReadingHistoryProvider(Provider<MarketingConsentValueMapper> dataProvider) {
    this.dataProvider = dataProvider;
  }

  @Override
  public ContactPreferencesMapper get() {
    return newInstance(dataProvider);
  }

  public static ReadingHistoryProvider create(Provider<MarketingConsentValueMapper> dataProvider) {
    return new ReadingHistoryProvider(dataProvider);
  }

  public static ContactPreferencesMapper newInstance(Provider<MarketingConsentValueMapper> data) {
    // The mapper is handed the resolved MarketingConsentValueMapper instance, not the provider.
    return new ContactPreferencesMapper(data.get());
  }
}
