/*
 * Builds IsEmailVerifiedUseCase instances whose only dependency is a PremiseRepository read
 * through a Provider; each get() returns a new use case.
 */
package com.fenbelix.edf.customeractivity.data;

import com.fenbelix.edf.di.tariff2.PremiseRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class VerificationCodeFactory implements Factory<IsEmailVerifiedUseCase> {
  private final Provider<PremiseRepository> premiseRepositoryProvider;

  public VerificationCodeFactory(Provider<PremiseRepository> premiseRepositoryProvider) {
    // There is no null check here; a null provider fails only when get() runs.
    this.premiseRepositoryProvider = premiseRepositoryProvider;
  }

  @Override
  public IsEmailVerifiedUseCase get() {
    return provideInstance(premiseRepositoryProvider);
  }

  public static VerificationCodeFactory create(
      Provider<PremiseRepository> premiseRepositoryProvider) {
    return new VerificationCodeFactory(premiseRepositoryProvider);
  }

  public static IsEmailVerifiedUseCase provideInstance(
      Provider<PremiseRepository> premiseRepositoryProvider) {
    // The result can feed EmailVerificationPresenterFactory, whose second provider expects exactly
    // this type.
    return new IsEmailVerifiedUseCase(premiseRepositoryProvider.get());
  }
}
