/*
 * Builds an EnergyHubEligibilityUseCase for Dagger from a PremiseRepository, a
 * SelectedPremiseProvider and a SelectedAccountProvider. The three providers are stored at
 * construction; get() hands them to newInstance(), which resolves each one in order and passes the
 * results to the constructor.
 */
package com.fenbelix.edf.di.network.client;

import com.fenbelix.edf.di.tariff2.PremiseRepository;
import com.fenbelix.edf.di.tariff2.SelectedAccountProvider;
import com.fenbelix.edf.di.tariff2.SelectedPremiseProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClientFactory implements Factory<EnergyHubEligibilityUseCase> {
  private final Provider<PremiseRepository> firstProvider;

  private final Provider<SelectedPremiseProvider> secondProvider;

  private final Provider<SelectedAccountProvider> thirdProvider;

  public ClientFactory(Provider<PremiseRepository> firstProvider,
      Provider<SelectedPremiseProvider> secondProvider,
      Provider<SelectedAccountProvider> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public EnergyHubEligibilityUseCase get() {
    return newInstance(firstProvider, secondProvider, thirdProvider);
  }

  public static ClientFactory create(Provider<PremiseRepository> firstProvider,
      Provider<SelectedPremiseProvider> secondProvider,
      Provider<SelectedAccountProvider> thirdProvider) {
    return new ClientFactory(firstProvider, secondProvider, thirdProvider);
  }

  public static EnergyHubEligibilityUseCase newInstance(Provider<PremiseRepository> firstProvider,
      Provider<SelectedPremiseProvider> secondProvider,
      Provider<SelectedAccountProvider> thirdProvider) {
    // The arguments must stay in this order: the premise repository, then the selected premise,
    // then the selected account. Each call creates a separate use case.
    return new EnergyHubEligibilityUseCase(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }
}
