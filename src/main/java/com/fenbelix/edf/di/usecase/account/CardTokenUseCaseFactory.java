/*
 * Builds a new CardTokenUseCase on each get() call, passing it the CardPaymentGateway that the
 * stored provider returns at that moment, while create merely wraps the provider.
 */
package com.fenbelix.edf.di.usecase.account;

import com.fenbelix.edf.cardpayment.CardPaymentGateway;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CardTokenUseCaseFactory implements Factory<CardTokenUseCase> {
  private final Provider<CardPaymentGateway> provider;

  public CardTokenUseCaseFactory(Provider<CardPaymentGateway> provider) {
    this.provider = provider;
  }

  @Override
  public CardTokenUseCase get() {
    return provideInstance(provider);
  }

  public static CardTokenUseCase provideInstance(Provider<CardPaymentGateway> provider) {
    // Nothing is cached here, so repeated calls give distinct use case objects.
    return new CardTokenUseCase(provider.get());
  }

  public static CardTokenUseCaseFactory create(Provider<CardPaymentGateway> provider) {
    return new CardTokenUseCaseFactory(provider);
  }
}
