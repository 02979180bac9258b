/*
 * Produces PayWithCardUseCase objects around a CardPaymentGateway. The provider stored at
 * construction is asked for a gateway only inside provideInstance, once per get() call, and a new
 * use case is returned each time.
 */
package com.fenbelix.edf.di.usecase.account;

import com.fenbelix.edf.cardpayment.CardPaymentGateway;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PayWithCardUseCaseFactory implements Factory<PayWithCardUseCase> {
  private final Provider<CardPaymentGateway> provider;

  public PayWithCardUseCaseFactory(Provider<CardPaymentGateway> provider) {
    this.provider = provider;
  }

  @Override
  public PayWithCardUseCase get() {
    return provideInstance(provider);
  }

  public static PayWithCardUseCase provideInstance(Provider<CardPaymentGateway> provider) {
    return new PayWithCardUseCase(provider.get());
  }

  public static PayWithCardUseCaseFactory create(Provider<CardPaymentGateway> provider) {
    return new PayWithCardUseCaseFactory(provider);
  }
}
