/*
 * Builds SelectedAccountTariffs from a PremiseRepository and a SelectedAccountProvider. The
 * factory stores both providers and resolves them together on each get() or provideInstance call,
 * producing a new SelectedAccountTariffs each time.
 */
package com.fenbelix.edf.di.tariff2.injection;

import com.fenbelix.edf.g.w.injection.SelectedAccountTariffs;
import com.fenbelix.edf.di.tariff2.PremiseRepository;
import com.fenbelix.edf.di.tariff2.SelectedAccountProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SelectedAccountTariffsFactory implements Factory<SelectedAccountTariffs> {
  private final Provider<PremiseRepository> premiseRepositoryProvider;

  private final Provider<SelectedAccountProvider> selectedAccountProviderProvider;

  /**
   * The parameter order is repository first and selected-account provider second, the same as in
   * newInstance, provideInstance and the constructor it calls.
   */
  public SelectedAccountTariffsFactory(Provider<PremiseRepository> premiseRepositoryProvider, Provider<SelectedAccountProvider> selectedAccountProviderProvider) {
    this.premiseRepositoryProvider = premiseRepositoryProvider;
    this.selectedAccountProviderProvider = selectedAccountProviderProvider;
  }

  @Override
  public SelectedAccountTariffs get() {
    return SelectedAccountTariffsFactory.provideInstance(premiseRepositoryProvider, selectedAccountProviderProvider);
  }

  public static SelectedAccountTariffsFactory newInstance(Provider<PremiseRepository> premiseRepositoryProvider,
      Provider<SelectedAccountProvider> selectedAccountProviderProvider) {
    return new SelectedAccountTariffsFactory(premiseRepositoryProvider, selectedAccountProviderProvider);
  }

  public static SelectedAccountTariffs provideInstance(Provider<PremiseRepository> premiseRepositoryProvider,
      Provider<SelectedAccountProvider> selectedAccountProviderProvider) {
    // Resolution happens left to right; if the repository provider throws, the selected-account
    // provider is never queried.
    return new SelectedAccountTariffs(premiseRepositoryProvider.get(), selectedAccountProviderProvider.get());
  }
}
