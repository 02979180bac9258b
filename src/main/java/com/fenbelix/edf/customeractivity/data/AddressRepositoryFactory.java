/*
 * Builds PremiseSelectUseCase objects for Dagger from a PremiseRepository supplied through a
 * Provider. get() hands straight to the static provideInstance, so every call constructs a new use
 * case around whatever the provider returns at that moment.
 */
package com.fenbelix.edf.customeractivity.data;

import com.fenbelix.edf.di.tariff2.PremiseRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AddressRepositoryFactory implements Factory<PremiseSelectUseCase> {
  private final Provider<PremiseRepository> premiseRepositoryProvider;

  public AddressRepositoryFactory(Provider<PremiseRepository> premiseRepositoryProvider) {
    this.premiseRepositoryProvider = premiseRepositoryProvider;
  }

  @Override
  public PremiseSelectUseCase get() {
    return provideInstance(premiseRepositoryProvider);
  }

  public static AddressRepositoryFactory create(
      Provider<PremiseRepository> premiseRepositoryProvider) {
    return new AddressRepositoryFactory(premiseRepositoryProvider);
  }

  public static PremiseSelectUseCase provideInstance(
      Provider<PremiseRepository> premiseRepositoryProvider) {
    // The repository is fetched here rather than in the constructor, so it is resolved only when
    // an instance is asked for.
    return new PremiseSelectUseCase(premiseRepositoryProvider.get());
  }
}
