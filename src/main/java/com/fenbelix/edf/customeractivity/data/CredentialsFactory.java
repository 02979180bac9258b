/*
 * Assembles a SelectedPremiseAccountsRepository from three collaborators held behind Providers:
 * the selected-premise source, the premise repository and the smart-data eligibility check.
 * Nothing is built until get() or provideInstance runs, and each run yields a new repository.
 */
package com.fenbelix.edf.customeractivity.data;

import com.fenbelix.edf.energyhub.eligibility.SmartDataVisEligibility;
import com.fenbelix.edf.di.tariff2.PremiseRepository;
import com.fenbelix.edf.di.tariff2.SelectedPremiseProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CredentialsFactory implements Factory<SelectedPremiseAccountsRepository> {
  /**
   * Despite the field name, this holds a Provider of SelectedPremiseProvider; calling get() on it
   * yields that SelectedPremiseProvider object, which is passed on to the repository.
   */
  private final Provider<SelectedPremiseProvider> selectedPremiseProvider;

  private final Provider<PremiseRepository> premiseRepositoryProvider;

  private final Provider<SmartDataVisEligibility> smartDataVisEligibilityProvider;

  public CredentialsFactory(Provider<SelectedPremiseProvider> selectedPremiseProvider,
      Provider<PremiseRepository> premiseRepositoryProvider,
      Provider<SmartDataVisEligibility> smartDataVisEligibilityProvider) {
    this.selectedPremiseProvider = selectedPremiseProvider;
    this.premiseRepositoryProvider = premiseRepositoryProvider;
    this.smartDataVisEligibilityProvider = smartDataVisEligibilityProvider;
  }

  @Override
  public SelectedPremiseAccountsRepository get() {
    return provideInstance(selectedPremiseProvider, premiseRepositoryProvider, smartDataVisEligibilityProvider);
  }

  public static CredentialsFactory create(
      Provider<SelectedPremiseProvider> selectedPremiseProvider,
      Provider<PremiseRepository> premiseRepositoryProvider,
      Provider<SmartDataVisEligibility> smartDataVisEligibilityProvider) {
    return new CredentialsFactory(selectedPremiseProvider, premiseRepositoryProvider, smartDataVisEligibilityProvider);
  }

  public static SelectedPremiseAccountsRepository provideInstance(
      Provider<SelectedPremiseProvider> selectedPremiseProvider,
      Provider<PremiseRepository> premiseRepositoryProvider,
      Provider<SmartDataVisEligibility> smartDataVisEligibilityProvider) {
    // The providers are read left to right in the order the constructor takes them: selected
    // premise first, then premise repository, then eligibility. An exception from one stops
    // construction before the later providers are asked.
    return new SelectedPremiseAccountsRepository(selectedPremiseProvider.get(), premiseRepositoryProvider.get(), smartDataVisEligibilityProvider.get());
  }
}
