/*
 * Provides CardVerificationUseCase objects for Dagger. The factory keeps a CardPaymentGateway
 * provider and, through provideInstance, asks it for a gateway on every get() call, so each call
 * returns a separate use case bound to the gateway supplied then.
 */
package com.fenbelix.edf.di.usecase.account;

import com.fenbelix.edf.cardpayment.CardPaymentGateway;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CardVerificationUseCaseFactory implements Factory<CardVerificationUseCase> {
  private final Provider<CardPaymentGateway> provider;

  public CardVerificationUseCaseFactory(Provider<CardPaymentGateway> provider) {
    this.provider = provider;
  }

  @Override
  public CardVerificationUseCase get() {
    return provideInstance(provider);
  }

  public static CardVerificationUseCase provideInstance(Provider<CardPaymentGateway> provider) {
    return new CardVerificationUseCase(provider.get());
  }

  public static CardVerificationUseCaseFactory create(Provider<CardPaymentGateway> provider) {
    return new CardVerificationUseCaseFactory(provider);
  }
}
