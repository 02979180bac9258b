/*
 * Builds an EnergyHubEligibilityMapper for Dagger, which receives the OnBoardingStatusMapper
 * obtained from the stored provider.
 */
package com.fenbelix.edf.di.network;

import com.fenbelix.edf.di.network.interceptor.OnBoardingStatusMapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NetworkFactory implements Factory<EnergyHubEligibilityMapper> {
  private final Provider<OnBoardingStatusMapper> provider;

  public NetworkFactory(Provider<OnBoardingStatusMapper> provider) {
    this.provider = provider;
  }

  @Override
  public EnergyHubEligibilityMapper get() {
    return newInstance(provider);
  }

  public static NetworkFactory create(Provider<OnBoardingStatusMapper> provider) {
    return new NetworkFactory(provider);
  }

  public static EnergyHubEligibilityMapper newInstance(Provider<OnBoardingStatusMapper> provider) {
    // The provider is resolved on each call, and each call constructs a new eligibility mapper
    // around the status mapper it returns.
    return new EnergyHubEligibilityMapper(provider.get());
  }
}
