/*
 * Dagger factory that builds a PremiseMapper from a DateFormatter taken from the stored provider;
 * each get() asks that provider again and returns a new mapper.
 */
package com.fenbelix.edf.contract.mapper2;

import com.fenbelix.edf.datetime.DateFormatter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReadingProvider implements Factory<PremiseMapper> {
  private final Provider<DateFormatter> dataProvider;

  public ReadingProvider(Provider<DateFormatter> dataProvider) {
    this.dataProvider = dataProvider;
  }

  @Override
  public PremiseMapper get() {
    return newInstance(dataProvider);
  }

  public static ReadingProvider create(Provider<DateFormatter> dataProvider) {
    return new ReadingProvider(dataProvider);
  }

  public static PremiseMapper newInstance(Provider<DateFormatter> data) {
    // The mapper receives the resolved DateFormatter, not the provider.
    return new PremiseMapper(data.get());
  }
}
