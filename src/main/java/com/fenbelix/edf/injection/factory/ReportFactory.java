/*
 * Supplies a new DabEligibilityUseCase on every get call. The use case takes no dependencies, so
 * the factory keeps no state.
 */
package com.fenbelix.edf.injection.factory;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReportFactory implements Factory<DabEligibilityUseCase> {
  // One shared factory serves every create call, since there is nothing per-instance to hold.
  private static final ReportFactory INSTANCE = new ReportFactory();

  @Override
  public DabEligibilityUseCase get() {
    return newInstance();
  }

  public static ReportFactory create() {
    return INSTANCE;
  }

  public static DabEligibilityUseCase newInstance() {
    return new DabEligibilityUseCase();
  }
}
