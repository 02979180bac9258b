/*
 * Supplies ResetEnergyHubUseCase instances from a PremiseRepository provider. Building the factory
 * only stores the provider; each get() resolves it and returns a newly constructed use case via
 * provideInstance.
 */
package com.fenbelix.edf.di.tariff2.injection;

import com.fenbelix.edf.g.w.injection.ResetEnergyHubUseCase;
import com.fenbelix.edf.di.tariff2.PremiseRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ResetEnergyHubUseCaseFactory implements Factory<ResetEnergyHubUseCase> {
  private final Provider<PremiseRepository> premiseRepositoryProvider;

  public ResetEnergyHubUseCaseFactory(Provider<PremiseRepository> premiseRepositoryProvider) {
    this.premiseRepositoryProvider = premiseRepositoryProvider;
  }

  @Override
  public ResetEnergyHubUseCase get() {
    return ResetEnergyHubUseCaseFactory.provideInstance(premiseRepositoryProvider);
  }

  public static ResetEnergyHubUseCaseFactory newInstance(Provider<PremiseRepository> premiseRepositoryProvider) {
    return new ResetEnergyHubUseCaseFactory(premiseRepositoryProvider);
  }

  /**
   * A failure inside premiseRepositoryProvider.get() propagates out before the use case is
   * constructed.
   */
  public static ResetEnergyHubUseCase provideInstance(
      Provider<PremiseRepository> premiseRepositoryProvider) {
    return new ResetEnergyHubUseCase(premiseRepositoryProvider.get());
  }
}
