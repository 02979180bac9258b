/*
 * Builds a DashboardModeUseCase for Dagger from a PaygAccountChecker and a
 * SmartDataVisEligibility. create() stores the two providers, get() passes them to newInstance(),
 * and newInstance() resolves each provider and hands the results to the constructor.
 */
package com.fenbelix.edf.dashboard.mode;

import com.fenbelix.edf.energyhub.eligibility.SmartDataVisEligibility;
import com.fenbelix.edf.payg.PaygAccountChecker;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BillingFactory implements Factory<DashboardModeUseCase> {
  /**
   * Supplies the PaygAccountChecker, which is resolved again on each get() call.
   */
  private final Provider<PaygAccountChecker> sessionProvider;

  private final Provider<SmartDataVisEligibility> configProvider;

  public BillingFactory(Provider<PaygAccountChecker> sessionProvider,
      Provider<SmartDataVisEligibility> configProvider) {
    this.sessionProvider = sessionProvider;
    this.configProvider = configProvider;
  }

  @Override
  public DashboardModeUseCase get() {
    return newInstance(sessionProvider, configProvider);
  }

  public static BillingFactory create(Provider<PaygAccountChecker> sessionProvider,
      Provider<SmartDataVisEligibility> configProvider) {
    return new BillingFactory(sessionProvider, configProvider);
  }

  public static DashboardModeUseCase newInstance(Provider<PaygAccountChecker> sessionProvider,
      Provider<SmartDataVisEligibility> configProvider) {
    // The argument order must match the constructor: the account checker goes first and the
    // eligibility second.
    return new DashboardModeUseCase(sessionProvider.get(), configProvider.get());
  }
}
