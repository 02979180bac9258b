/*
 * Creates TopUpHistoryRepository objects from an EdfApi and a TopUpHistoryMapper, each supplied
 * through a Provider. Both providers are kept unresolved and are only asked for values when get
 * runs via provideInstance. Each call to get yields a separate repository.
 * newTopUpHistoryRepository builds one directly from dependencies the caller already holds.
 */
package com.fenbelix.edf.data.payg.topup;

import com.fenbelix.edf.topup.TopUpHistoryMapper;
import com.fenbelix.edf.user.remote.EdfApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopUpHistoryRepository_Factory implements Factory<TopUpHistoryRepository> {
  private final Provider<EdfApi> remoteSourceProvider;

  /**
   * Supplies the mapper passed as the constructor's second parameter.
   */
  private final Provider<TopUpHistoryMapper> topUpHistoryResponseToLocalModelMapperProvider;

  public TopUpHistoryRepository_Factory(Provider<EdfApi> remoteSourceProvider,
      Provider<TopUpHistoryMapper> topUpHistoryResponseToLocalModelMapperProvider) {
    this.remoteSourceProvider = remoteSourceProvider;
    this.topUpHistoryResponseToLocalModelMapperProvider = topUpHistoryResponseToLocalModelMapperProvider;
  }

  @Override
  public TopUpHistoryRepository get() {
    // Reuses the static path so the instance and static routes stay in step.
    return provideInstance(remoteSourceProvider, topUpHistoryResponseToLocalModelMapperProvider);
  }

  public static TopUpHistoryRepository_Factory create(Provider<EdfApi> remoteSourceProvider,
      Provider<TopUpHistoryMapper> topUpHistoryResponseToLocalModelMapperProvider) {
    return new TopUpHistoryRepository_Factory(remoteSourceProvider, topUpHistoryResponseToLocalModelMapperProvider);
  }

  /** Proxies {@link TopUpHistoryRepository#TopUpHistoryRepository(EdfApi, TopUpHistoryMapper)}. */
  public static TopUpHistoryRepository newTopUpHistoryRepository(EdfApi remoteSource,
      TopUpHistoryMapper topUpHistoryResponseToLocalModelMapper) {
    // Uses no providers at all; the caller's objects reach the constructor unchanged and in the
    // same order.
    return new TopUpHistoryRepository(remoteSource, topUpHistoryResponseToLocalModelMapper);
  }

  public static TopUpHistoryRepository provideInstance(Provider<EdfApi> remoteSourceProvider,
      Provider<TopUpHistoryMapper> topUpHistoryResponseToLocalModelMapperProvider) {
    // Arguments are evaluated left to right, so EdfApi is resolved first; an exception from it
    // prevents the mapper provider from being called.
    return new TopUpHistoryRepository(remoteSourceProvider.get(), topUpHistoryResponseToLocalModelMapperProvider.get());
  }
}
