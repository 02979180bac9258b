/*
 * Builds RegisterCardUseCase objects for Dagger from a CardPaymentGateway provider. create wraps
 * the provider, and each get() call resolves it via provideInstance and returns a new use case.
 */
package com.fenbelix.edf.di.usecase.account;

import com.fenbelix.edf.cardpayment.CardPaymentGateway;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RegisterCardUseCaseFactory implements Factory<RegisterCardUseCase> {
  private final Provider<CardPaymentGateway> provider;

  public RegisterCardUseCaseFactory(Provider<CardPaymentGateway> provider) {
    this.provider = provider;
  }

  @Override
  public RegisterCardUseCase get() {
    return provideInstance(provider);
  }

  public static RegisterCardUseCase provideInstance(Provider<CardPaymentGateway> provider) {
    // The gateway comes from the provider at call time, not at construction.
    return new RegisterCardUseCase(provider.get());
  }

  public static RegisterCardUseCaseFactory create(Provider<CardPaymentGateway> provider) {
    return new RegisterCardUseCaseFactory(provider);
  }
}
