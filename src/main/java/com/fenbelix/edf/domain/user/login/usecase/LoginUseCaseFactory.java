/*
 * Dagger factory that builds an AutoSelectPremiseUseCase; sessionProvider supplies a
 * PremiseSelectUseCase and repositoryProvider a NavigationAnalyticsUseCase, and get delegates to
 * newInstance, which constructs a new use case on every call.
 */
package com.fenbelix.edf.domain.user.login.usecase;

import com.fenbelix.edf.customeractivity.data.PremiseSelectUseCase;
import com.fenbelix.edf.g.w.injection.NavigationAnalyticsUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoginUseCaseFactory implements Factory<AutoSelectPremiseUseCase> {
  private final Provider<PremiseSelectUseCase> sessionProvider;

  private final Provider<NavigationAnalyticsUseCase> repositoryProvider;

  public LoginUseCaseFactory(
      Provider<PremiseSelectUseCase> sessionProvider,
      Provider<NavigationAnalyticsUseCase> repositoryProvider) {
    this.sessionProvider = sessionProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AutoSelectPremiseUseCase get() {
    return newInstance(sessionProvider, repositoryProvider);
  }

  public static LoginUseCaseFactory create(
      Provider<PremiseSelectUseCase> sessionProvider,
      Provider<NavigationAnalyticsUseCase> repositoryProvider) {
    return new LoginUseCaseFactory(sessionProvider, repositoryProvider);
  }

  public static AutoSelectPremiseUseCase newInstance(
      Provider<PremiseSelectUseCase> sessionProvider,
      Provider<NavigationAnalyticsUseCase> repositoryProvider) {
    // Both providers are asked each time, premise selection first; the order matches the
    // AutoSelectPremiseUseCase constructor parameters, and whether dependencies are shared depends
    // on how each provider is bound.
    return new AutoSelectPremiseUseCase(sessionProvider.get(), repositoryProvider.get());
  }
}
