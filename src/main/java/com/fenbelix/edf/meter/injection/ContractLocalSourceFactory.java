/*
 * Dagger factory that wraps a GetAccountWithMetersUseCase inside a new GetContractUseCase, one per
 * get() or provide() call.
 */
package com.fenbelix.edf.meter.injection;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContractLocalSourceFactory implements Factory<GetContractUseCase> {
  private final Provider<GetAccountWithMetersUseCase> source;

  public ContractLocalSourceFactory(Provider<GetAccountWithMetersUseCase> source) {
    this.source = source;
  }

  @Override
  public GetContractUseCase get() {
    return provide(source);
  }

  public static ContractLocalSourceFactory create(Provider<GetAccountWithMetersUseCase> source) {
    return new ContractLocalSourceFactory(source);
  }

  public static GetContractUseCase provide(Provider<GetAccountWithMetersUseCase> source) {
    // The inner use case comes from its provider at call time; if MeterRepositoryFactory is that
    // provider, each contract use case gets its own account use case.
    return new GetContractUseCase(source.get());
  }
}
