package com.fenbelix.edf.di.presenters;

import com.fenbelix.edf.g.w.injection.AccountStatusRepository;
import com.fenbelix.edf.topup.status.TopUpStatusResolver;

import h.b.c;
import j.a.a;

/**
 * Builds a LowBalanceMapper from an account status repository and a TopUpStatusResolver, both
 * supplied by providers queried anew on each get.
 */
public final class PresenterFactory implements c<LowBalanceMapper> {
  private final a<AccountStatusRepository> serviceProvider;
  private final a<TopUpStatusResolver> helperProvider;

  public PresenterFactory(a<AccountStatusRepository> serviceProvider, a<TopUpStatusResolver> helperProvider) {
    this.serviceProvider = serviceProvider;
    this.helperProvider = helperProvider;
  }

  public static PresenterFactory create(a<AccountStatusRepository> serviceProvider, a<TopUpStatusResolver> helperProvider) {
    return new PresenterFactory(serviceProvider, helperProvider);
  }

  /**
   * Each call creates a new mapper; the two provider lookups happen in constructor argument order.
   */
  public static LowBalanceMapper newInstance(a<AccountStatusRepository> serviceProvider, a<TopUpStatusResolver> helperProvider) {
    return new LowBalanceMapper(serviceProvider.get(), helperProvider.get());
  }

  @Override
  public LowBalanceMapper get() {
    return newInstance(serviceProvider, helperProvider);
  }
}
