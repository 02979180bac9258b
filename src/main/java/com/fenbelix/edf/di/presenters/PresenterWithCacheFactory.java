/*
 * Builds an AutoTopUpMapper from an AccountStatusRepository and a TopUpStatusEvaluator, pulling
 * each from its Provider at build time. The static create and newInstance let callers get a
 * factory or a single mapper without holding an instance first.
 */
package com.fenbelix.edf.di.presenters;

import com.fenbelix.edf.g.w.injection.AccountStatusRepository;
import com.fenbelix.edf.topup.status2.TopUpStatusEvaluator;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PresenterWithCacheFactory implements Factory<AutoTopUpMapper> {
  private final Provider<AccountStatusRepository> serviceProvider;
  private final Provider<TopUpStatusEvaluator> cacheProvider;

  public PresenterWithCacheFactory(Provider<AccountStatusRepository> serviceProvider, Provider<TopUpStatusEvaluator> cacheProvider) {
    this.serviceProvider = serviceProvider;
    this.cacheProvider = cacheProvider;
  }

  public static PresenterWithCacheFactory create(Provider<AccountStatusRepository> serviceProvider,
                                                 Provider<TopUpStatusEvaluator> cacheProvider) {
    return new PresenterWithCacheFactory(serviceProvider, cacheProvider);
  }

  public static AutoTopUpMapper newInstance(Provider<AccountStatusRepository> serviceProvider,
                                          Provider<TopUpStatusEvaluator> cacheProvider) {
    // The repository goes first and the evaluator second; because the two provider types differ,
    // passing them in the wrong order would not compile. A new mapper is built on every get.
    return new AutoTopUpMapper(serviceProvider.get(), cacheProvider.get());
  }

  @Override
  public AutoTopUpMapper get() {
    return newInstance(serviceProvider, cacheProvider);
  }
}
