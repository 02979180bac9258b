/*
 * Builds an EnergyHubNotEligibleCheck for Dagger from a provider of its single use-case
 * dependency. get() delegates to the static provideInstance, so each call constructs a fresh check
 * and asks the provider for the use case again. Whether that use case is shared between checks
 * depends on the provider passed in.
 */
package com.fenbelix.edf.core.eligibility;

import com.fenbelix.edf.di.network.client.EnergyHubEligibilityUseCase;
import com.fenbelix.edf.energyhub.eligibility.EnergyHubNotEligibleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class EnergyHubNotEligibleCheckFactory implements Factory<EnergyHubNotEligibleCheck> {
  private final Provider<EnergyHubEligibilityUseCase> useCaseProvider;

  public EnergyHubNotEligibleCheckFactory(Provider<EnergyHubEligibilityUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public EnergyHubNotEligibleCheck get() {
    return provideInstance(useCaseProvider);
  }

  public static EnergyHubNotEligibleCheck provideInstance(
      Provider<EnergyHubEligibilityUseCase> useCaseProvider) {
    return new EnergyHubNotEligibleCheck(useCaseProvider.get());
  }

  public static EnergyHubNotEligibleCheckFactory create(
      Provider<EnergyHubEligibilityUseCase> useCaseProvider) {
    return new EnergyHubNotEligibleCheckFactory(useCaseProvider);
  }
}
