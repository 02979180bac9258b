/*
 * Supplies TopUpPaymentUseCase to Dagger, wrapping a CardPaymentGateway. The gateway provider
 * stays unresolved until get(), which calls provideInstance to fetch it and build a distinct use
 * case each time.
 */
package com.fenbelix.edf.di.usecase.account;

import com.fenbelix.edf.cardpayment.CardPaymentGateway;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TopUpPaymentUseCaseFactory implements Factory<TopUpPaymentUseCase> {
  private final Provider<CardPaymentGateway> provider;

  public TopUpPaymentUseCaseFactory(Provider<CardPaymentGateway> provider) {
    this.provider = provider;
  }

  @Override
  public TopUpPaymentUseCase get() {
    return provideInstance(provider);
  }

  public static TopUpPaymentUseCase provideInstance(Provider<CardPaymentGateway> provider) {
    return new TopUpPaymentUseCase(provider.get());
  }

  public static TopUpPaymentUseCaseFactory create(Provider<CardPaymentGateway> provider) {
    return new TopUpPaymentUseCaseFactory(provider);
  }
}
