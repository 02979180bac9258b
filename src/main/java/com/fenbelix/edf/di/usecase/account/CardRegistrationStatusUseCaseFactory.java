/*
 * Supplies CardRegistrationStatusUseCase to Dagger, built around a CardPaymentGateway taken from
 * the injected provider. The gateway is not fetched when the factory is made. provideInstance
 * fetches it each time get() runs and passes it to a new use case.
 */
package com.fenbelix.edf.di.usecase.account;

import com.fenbelix.edf.cardpayment.CardPaymentGateway;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CardRegistrationStatusUseCaseFactory
    implements Factory<CardRegistrationStatusUseCase> {
  private final Provider<CardPaymentGateway> provider;

  public CardRegistrationStatusUseCaseFactory(Provider<CardPaymentGateway> provider) {
    this.provider = provider;
  }

  @Override
  public CardRegistrationStatusUseCase get() {
    return provideInstance(provider);
  }

  public static CardRegistrationStatusUseCase provideInstance(
      Provider<CardPaymentGateway> provider) {
    return new CardRegistrationStatusUseCase(provider.get());
  }

  public static CardRegistrationStatusUseCaseFactory create(
      Provider<CardPaymentGateway> provider) {
    return new CardRegistrationStatusUseCaseFactory(provider);
  }
}
