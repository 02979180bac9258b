/*
 * Builds a SmartDataVisEligibility from three providers: the premise repository, the
 * selected-premise provider and the selected-account provider. The factory holds only the
 * providers, so get() creates a new instance on every call and resolves all three dependencies at
 * that moment rather than when the factory is built.
 */
package com.fenbelix.edf.core.eligibility;

import com.fenbelix.edf.di.tariff2.PremiseRepository;
import com.fenbelix.edf.di.tariff2.SelectedAccountProvider;
import com.fenbelix.edf.di.tariff2.SelectedPremiseProvider;
import com.fenbelix.edf.energyhub.eligibility.SmartDataVisEligibility;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SmartDataVisEligibilityFactory implements Factory<SmartDataVisEligibility> {
  private final Provider<PremiseRepository> premiseRepositoryProvider;

  private final Provider<SelectedPremiseProvider> selectedPremiseProviderProvider;

  private final Provider<SelectedAccountProvider> selectedAccountProviderProvider;

  /**
   * Keeps the providers unresolved, so creating the factory builds none of its dependencies;
   * nothing is checked for null here.
   */
  public SmartDataVisEligibilityFactory(Provider<PremiseRepository> premiseRepositoryProvider,
      Provider<SelectedPremiseProvider> selectedPremiseProviderProvider,
      Provider<SelectedAccountProvider> selectedAccountProviderProvider) {
    this.premiseRepositoryProvider = premiseRepositoryProvider;
    this.selectedPremiseProviderProvider = selectedPremiseProviderProvider;
    this.selectedAccountProviderProvider = selectedAccountProviderProvider;
  }

  @Override
  public SmartDataVisEligibility get() {
    return provideInstance(premiseRepositoryProvider, selectedPremiseProviderProvider,
        selectedAccountProviderProvider);
  }

  /**
   * Java evaluates arguments left to right, so the providers are queried in the order repository,
   * selected premise, selected account. A provider that throws stops construction before the later
   * ones are asked.
   */
  public static SmartDataVisEligibility provideInstance(
      Provider<PremiseRepository> premiseRepositoryProvider,
      Provider<SelectedPremiseProvider> selectedPremiseProviderProvider,
      Provider<SelectedAccountProvider> selectedAccountProviderProvider) {
    return new SmartDataVisEligibility(premiseRepositoryProvider.get(),
        selectedPremiseProviderProvider.get(), selectedAccountProviderProvider.get());
  }

  public static SmartDataVisEligibilityFactory create(
      Provider<PremiseRepository> premiseRepositoryProvider,
      Provider<SelectedPremiseProvider> selectedPremiseProviderProvider,
      Provider<SelectedAccountProvider> selectedAccountProviderProvider) {
    return new SmartDataVisEligibilityFactory(premiseRepositoryProvider,
        selectedPremiseProviderProvider, selectedAccountProviderProvider);
  }
}
