/*
 * Builds a LowBalanceMapper from an AccountStatusRepository and a TopUpStatusResolver, each taken
 * from its own Provider when the mapper is made. create wraps the two providers in a factory, and
 * get delegates to the static newInstance.
 */
package com.fenbelix.edf.di.presenters;

import com.fenbelix.edf.g.w.injection.AccountStatusRepository;
import com.fenbelix.edf.topup.status.TopUpStatusResolver;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PresenterFactory implements Factory<LowBalanceMapper> {
  private final Provider<AccountStatusRepository> serviceProvider;
  private final Provider<TopUpStatusResolver> helperProvider;

  public PresenterFactory(Provider<AccountStatusRepository> serviceProvider, Provider<TopUpStatusResolver> helperProvider) {
    this.serviceProvider = serviceProvider;
    this.helperProvider = helperProvider;
  }

  public static PresenterFactory create(Provider<AccountStatusRepository> serviceProvider, Provider<TopUpStatusResolver> helperProvider) {
    return new PresenterFactory(serviceProvider, helperProvider);
  }

  public static LowBalanceMapper newInstance(Provider<AccountStatusRepository> serviceProvider, Provider<TopUpStatusResolver> helperProvider) {
    // Arguments go in constructor order, repository first. Both providers are queried on every
    // call, so each new mapper gets whatever they return at that moment.
    return new LowBalanceMapper(serviceProvider.get(), helperProvider.get());
  }

  @Override
  public LowBalanceMapper get() {
    return newInstance(serviceProvider, helperProvider);
  }
}
