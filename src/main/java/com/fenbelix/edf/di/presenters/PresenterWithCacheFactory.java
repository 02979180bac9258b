package com.fenbelix.edf.di.presenters;

import com.fenbelix.edf.g.w.injection.AccountStatusRepository;
import com.fenbelix.edf.topup.status2.TopUpStatusEvaluator;

import h.b.c;
import j.a.a;

/**
 * Builds an AutoTopUpMapper from an account status repository and a TopUpStatusEvaluator, both
 * looked up through providers on every get.
 */
public final class PresenterWithCacheFactory implements c<AutoTopUpMapper> {
  private final a<AccountStatusRepository> serviceProvider;
  private final a<TopUpStatusEvaluator> cacheProvider;

  public PresenterWithCacheFactory(a<AccountStatusRepository> serviceProvider, a<TopUpStatusEvaluator> cacheProvider) {
    this.serviceProvider = serviceProvider;
    this.cacheProvider = cacheProvider;
  }

  public static PresenterWithCacheFactory create(a<AccountStatusRepository> serviceProvider,
                                                 a<TopUpStatusEvaluator> cacheProvider) {
    return new PresenterWithCacheFactory(serviceProvider, cacheProvider);
  }

  /**
   * Repository is fetched first, then the evaluator, in constructor order; a new mapper is
   * returned each call, never cached.
   */
  public static AutoTopUpMapper newInstance(a<AccountStatusRepository> serviceProvider,
                                          a<TopUpStatusEvaluator> cacheProvider) {
    return new AutoTopUpMapper(serviceProvider.get(), cacheProvider.get());
  }

  @Override
  public AutoTopUpMapper get() {
    return newInstance(serviceProvider, cacheProvider);
  }
}
