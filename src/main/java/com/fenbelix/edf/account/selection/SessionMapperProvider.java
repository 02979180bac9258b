/*
 * Dagger factory that builds an AccountResetUseCase around a DashboardRepository taken from the
 * stored provider; each get() asks that provider again and returns a new use case.
 */
package com.fenbelix.edf.account.selection;

import com.fenbelix.edf.readings.DashboardRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionMapperProvider implements Factory<AccountResetUseCase> {
  private final Provider<DashboardRepository> sessionProvider;

  public SessionMapperProvider(Provider<DashboardRepository> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public AccountResetUseCase get() {
    return newInstance(sessionProvider);
  }

  public static SessionMapperProvider create(Provider<DashboardRepository> sessionProvider) {
    return new SessionMapperProvider(sessionProvider);
  }

  public static AccountResetUseCase newInstance(Provider<DashboardRepository> session) {
    // The repository is resolved here, so the use case receives the instance rather than the
    // provider.
    return new AccountResetUseCase(session.get());
  }
}
