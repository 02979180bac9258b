/*
 * Assembles FetchTopUpHistoryUseCase instances from a TopUpHistoryRepository, a TopUpHistoryMapper
 * and a TopUpHistoryRequestUseCase, each held behind a Provider. get() delegates to the static
 * provideInstance, which reads the three providers once each and constructs a new use case per
 * call. TopUpServiceFactory implements Factory for the request use case type, so it can be
 * supplied as the third provider.
 */
package com.fenbelix.edf.topup.request;

import com.fenbelix.edf.data.payg.topup.TopUpHistoryRepository;
import com.fenbelix.edf.view.payg.paygpage.topuphistory.mapping.TopUpHistoryMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TopUpHistoryPresenterFactory implements Factory<FetchTopUpHistoryUseCase> {
  private final Provider<TopUpHistoryRepository> topUpHistoryRepositoryProvider;

  /**
   * This mapper is the class from the view.payg topup history mapping package, not the class of
   * the same simple name in com.fenbelix.edf.topup.
   */
  private final Provider<TopUpHistoryMapper> topUpHistoryMapperProvider;

  private final Provider<TopUpHistoryRequestUseCase> topUpHistoryRequestUseCaseProvider;

  public TopUpHistoryPresenterFactory(
      Provider<TopUpHistoryRepository> topUpHistoryRepositoryProvider,
      Provider<TopUpHistoryMapper> topUpHistoryMapperProvider,
      Provider<TopUpHistoryRequestUseCase> topUpHistoryRequestUseCaseProvider) {
    this.topUpHistoryRepositoryProvider = topUpHistoryRepositoryProvider;
    this.topUpHistoryMapperProvider = topUpHistoryMapperProvider;
    this.topUpHistoryRequestUseCaseProvider = topUpHistoryRequestUseCaseProvider;
  }

  @Override
  public FetchTopUpHistoryUseCase get() {
    return provideInstance(topUpHistoryRepositoryProvider, topUpHistoryMapperProvider, topUpHistoryRequestUseCaseProvider);
  }

  public static TopUpHistoryPresenterFactory create(
      Provider<TopUpHistoryRepository> topUpHistoryRepositoryProvider,
      Provider<TopUpHistoryMapper> topUpHistoryMapperProvider,
      Provider<TopUpHistoryRequestUseCase> topUpHistoryRequestUseCaseProvider) {
    return new TopUpHistoryPresenterFactory(topUpHistoryRepositoryProvider, topUpHistoryMapperProvider, topUpHistoryRequestUseCaseProvider);
  }

  public static FetchTopUpHistoryUseCase provideInstance(
      Provider<TopUpHistoryRepository> topUpHistoryRepositoryProvider,
      Provider<TopUpHistoryMapper> topUpHistoryMapperProvider,
      Provider<TopUpHistoryRequestUseCase> topUpHistoryRequestUseCaseProvider) {
    // The order is repository, mapper, then request use case, matching the constructor.
    return new FetchTopUpHistoryUseCase(topUpHistoryRepositoryProvider.get(), topUpHistoryMapperProvider.get(), topUpHistoryRequestUseCaseProvider.get());
  }
}
