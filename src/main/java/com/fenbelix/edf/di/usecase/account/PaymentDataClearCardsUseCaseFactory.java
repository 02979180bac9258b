/*
 * Supplies PaymentDataClearCardsUseCase to Dagger, backed by a SavedCardsSource provider rather
 * than the CardPaymentGateway used by the other account factories. Each get() resolves that
 * provider through provideInstance and passes the source to a new use case, while create only
 * stores the provider.
 */
package com.fenbelix.edf.di.usecase.account;

import com.fenbelix.edf.g.z.b.factory.session.SavedCardsSource;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PaymentDataClearCardsUseCaseFactory implements Factory<PaymentDataClearCardsUseCase> {
  private final Provider<SavedCardsSource> provider;

  public PaymentDataClearCardsUseCaseFactory(Provider<SavedCardsSource> provider) {
    this.provider = provider;
  }

  @Override
  public PaymentDataClearCardsUseCase get() {
    return provideInstance(provider);
  }

  public static PaymentDataClearCardsUseCase provideInstance(Provider<SavedCardsSource> provider) {
    return new PaymentDataClearCardsUseCase(provider.get());
  }

  public static PaymentDataClearCardsUseCaseFactory create(Provider<SavedCardsSource> provider) {
    return new PaymentDataClearCardsUseCaseFactory(provider);
  }
}
