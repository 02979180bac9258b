/*
 * Produces ResetContractStatusUseCase instances, each built on a PremiseRepository. get() passes
 * the stored provider to the static provideInstance, which resolves the repository and constructs
 * a new use case, so nothing is cached between calls.
 */
package com.fenbelix.edf.di.tariff2.injection;

import com.fenbelix.edf.g.w.injection.ResetContractStatusUseCase;
import com.fenbelix.edf.di.tariff2.PremiseRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ResetContractStatusUseCaseFactory implements Factory<ResetContractStatusUseCase> {
  private final Provider<PremiseRepository> premiseRepositoryProvider;

  public ResetContractStatusUseCaseFactory(Provider<PremiseRepository> premiseRepositoryProvider) {
    this.premiseRepositoryProvider = premiseRepositoryProvider;
  }

  @Override
  public ResetContractStatusUseCase get() {
    return ResetContractStatusUseCaseFactory.provideInstance(premiseRepositoryProvider);
  }

  /**
   * The static counterpart of the constructor; it stores the provider and resolves nothing.
   */
  public static ResetContractStatusUseCaseFactory newInstance(Provider<PremiseRepository> premiseRepositoryProvider) {
    return new ResetContractStatusUseCaseFactory(premiseRepositoryProvider);
  }

  public static ResetContractStatusUseCase provideInstance(
      Provider<PremiseRepository> premiseRepositoryProvider) {
    return new ResetContractStatusUseCase(premiseRepositoryProvider.get());
  }
}
