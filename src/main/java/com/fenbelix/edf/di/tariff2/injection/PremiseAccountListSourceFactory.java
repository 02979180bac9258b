/*
 * Creates PremiseAccountListSource objects from a SelectedAccountProvider. Each get() call
 * resolves the provider once and constructs a new source. Whether sources share one
 * SelectedAccountProvider depends on the provider passed to the constructor or to newInstance.
 */
package com.fenbelix.edf.di.tariff2.injection;

import com.fenbelix.edf.g.w.injection.PremiseAccountListSource;
import com.fenbelix.edf.di.tariff2.SelectedAccountProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PremiseAccountListSourceFactory implements Factory<PremiseAccountListSource> {
  private final Provider<SelectedAccountProvider> selectedAccountProviderProvider;

  public PremiseAccountListSourceFactory(Provider<SelectedAccountProvider> selectedAccountProviderProvider) {
    this.selectedAccountProviderProvider = selectedAccountProviderProvider;
  }

  @Override
  public PremiseAccountListSource get() {
    return PremiseAccountListSourceFactory.provideInstance(selectedAccountProviderProvider);
  }

  public static PremiseAccountListSourceFactory newInstance(Provider<SelectedAccountProvider> selectedAccountProviderProvider) {
    return new PremiseAccountListSourceFactory(selectedAccountProviderProvider);
  }

  /**
   * A static entry point that does the same work as get() when only the provider is at hand,
   * without a factory object.
   */
  public static PremiseAccountListSource provideInstance(
      Provider<SelectedAccountProvider> selectedAccountProviderProvider) {
    return new PremiseAccountListSource(selectedAccountProviderProvider.get());
  }
}
