/*
 * Creates GetAutoTopUpRepository objects from an EdfApi and a GetAutoTopUpOrLbaMapper, each held
 * as a Provider. The factory stores both providers and resolves them only inside get, which routes
 * through provideInstance. As a result, every call asks each provider once and constructs a new
 * repository. newGetAutoTopUpRepository serves callers that already hold resolved dependencies.
 */
package com.fenbelix.edf.data.payg.topup;

import com.fenbelix.edf.topup.GetAutoTopUpOrLbaMapper;
import com.fenbelix.edf.user.remote.EdfApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAutoTopUpRepository_Factory implements Factory<GetAutoTopUpRepository> {
  private final Provider<EdfApi> remoteSourceProvider;

  /**
   * Yields the mapper that goes to the repository constructor as its second argument.
   */
  private final Provider<GetAutoTopUpOrLbaMapper> getAutoTopUpResponseToLocalModelMapperProvider;

  public GetAutoTopUpRepository_Factory(Provider<EdfApi> remoteSourceProvider,
      Provider<GetAutoTopUpOrLbaMapper> getAutoTopUpResponseToLocalModelMapperProvider) {
    this.remoteSourceProvider = remoteSourceProvider;
    this.getAutoTopUpResponseToLocalModelMapperProvider = getAutoTopUpResponseToLocalModelMapperProvider;
  }

  @Override
  public GetAutoTopUpRepository get() {
    // Delegates to the static path, so both routes build the repository the same way.
    return provideInstance(remoteSourceProvider, getAutoTopUpResponseToLocalModelMapperProvider);
  }

  public static GetAutoTopUpRepository_Factory create(Provider<EdfApi> remoteSourceProvider,
      Provider<GetAutoTopUpOrLbaMapper> getAutoTopUpResponseToLocalModelMapperProvider) {
    return new GetAutoTopUpRepository_Factory(remoteSourceProvider, getAutoTopUpResponseToLocalModelMapperProvider);
  }

  /** Proxies {@link GetAutoTopUpRepository#GetAutoTopUpRepository(EdfApi, GetAutoTopUpOrLbaMapper)}. */
  public static GetAutoTopUpRepository newGetAutoTopUpRepository(EdfApi remoteSource,
      GetAutoTopUpOrLbaMapper getAutoTopUpResponseToLocalModelMapper) {
    // Takes already-resolved objects, so no provider is consulted; the arguments pass straight to
    // the constructor in the same order.
    return new GetAutoTopUpRepository(remoteSource, getAutoTopUpResponseToLocalModelMapper);
  }

  public static GetAutoTopUpRepository provideInstance(Provider<EdfApi> remoteSourceProvider,
      Provider<GetAutoTopUpOrLbaMapper> getAutoTopUpResponseToLocalModelMapperProvider) {
    // Java evaluates arguments left to right, so the EdfApi provider is asked before the mapper
    // provider; if the first throws, the second is never asked and no repository is built.
    return new GetAutoTopUpRepository(remoteSourceProvider.get(), getAutoTopUpResponseToLocalModelMapperProvider.get());
  }
}
