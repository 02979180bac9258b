/*
 * Supplies PremiseResultSource instances backed by a PremiseRepository. The factory stores the
 * repository provider and, on each get(), resolves it and builds a new source through the static
 * provideInstance.
 */
package com.fenbelix.edf.di.tariff2.injection;

import com.fenbelix.edf.g.w.injection.PremiseResultSource;
import com.fenbelix.edf.di.tariff2.PremiseRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PremiseResultSourceFactory implements Factory<PremiseResultSource> {
  private final Provider<PremiseRepository> premiseRepositoryProvider;

  public PremiseResultSourceFactory(Provider<PremiseRepository> premiseRepositoryProvider) {
    this.premiseRepositoryProvider = premiseRepositoryProvider;
  }

  @Override
  public PremiseResultSource get() {
    return PremiseResultSourceFactory.provideInstance(premiseRepositoryProvider);
  }

  public static PremiseResultSourceFactory newInstance(Provider<PremiseRepository> premiseRepositoryProvider) {
    return new PremiseResultSourceFactory(premiseRepositoryProvider);
  }

  /**
   * Resolves the repository at call time, so a provider that returns a new repository per call
   * gives each source its own one.
   */
  public static PremiseResultSource provideInstance(Provider<PremiseRepository> premiseRepositoryProvider) {
    return new PremiseResultSource(premiseRepositoryProvider.get());
  }
}
