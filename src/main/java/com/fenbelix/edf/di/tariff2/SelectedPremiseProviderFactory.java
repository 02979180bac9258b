/*
 * Creates SelectedPremiseProvider instances for Dagger from a PremiseRepository provider, which is
 * read only when get() runs, not when create builds the factory.
 */
package com.fenbelix.edf.di.tariff2;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SelectedPremiseProviderFactory implements Factory<SelectedPremiseProvider> {
  private final Provider<PremiseRepository> provider;

  public SelectedPremiseProviderFactory(Provider<PremiseRepository> provider) {
    this.provider = provider;
  }

  @Override
  public SelectedPremiseProvider get() {
    return provideInstance(provider);
  }

  public static SelectedPremiseProvider provideInstance(Provider<PremiseRepository> provider) {
    // Each call builds a new SelectedPremiseProvider around the repository that the provider hands
    // back at that moment.
    return new SelectedPremiseProvider(provider.get());
  }

  public static SelectedPremiseProviderFactory create(Provider<PremiseRepository> provider) {
    return new SelectedPremiseProviderFactory(provider);
  }
}
