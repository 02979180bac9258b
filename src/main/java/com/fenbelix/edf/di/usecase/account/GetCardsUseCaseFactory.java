/*
 * Supplies GetCardsUseCase to Dagger. Each get() call delegates to provideInstance, which resolves
 * the CardPaymentGateway provider and wraps the result in a new use case.
 */
package com.fenbelix.edf.di.usecase.account;

import com.fenbelix.edf.cardpayment.CardPaymentGateway;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetCardsUseCaseFactory implements Factory<GetCardsUseCase> {
  private final Provider<CardPaymentGateway> provider;

  public GetCardsUseCaseFactory(Provider<CardPaymentGateway> provider) {
    this.provider = provider;
  }

  @Override
  public GetCardsUseCase get() {
    return provideInstance(provider);
  }

  public static GetCardsUseCase provideInstance(Provider<CardPaymentGateway> provider) {
    return new GetCardsUseCase(provider.get());
  }

  public static GetCardsUseCaseFactory create(Provider<CardPaymentGateway> provider) {
    // Resolution is deferred, so creating the factory does not touch the gateway.
    return new GetCardsUseCaseFactory(provider);
  }
}
