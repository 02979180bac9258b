/*
 * Builds PremiseSummaryUseCase objects from a PremiseRepository, a UserRemoteSource and a
 * SelectedAccountProvider. The three providers are stored when the factory is built and resolved
 * on every get() or provideInstance call, each call producing one new use case. The parameter
 * order (repository, then remote source, then selected-account provider) is the same in the
 * constructor, newInstance and provideInstance, and matches the use case's constructor.
 */
package com.fenbelix.edf.di.tariff2.injection;

import com.fenbelix.edf.g.w.injection.PremiseSummaryUseCase;
import com.fenbelix.edf.user.auth.UserRemoteSource;
import com.fenbelix.edf.di.tariff2.PremiseRepository;
import com.fenbelix.edf.di.tariff2.SelectedAccountProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PremiseSummaryUseCaseFactory implements Factory<PremiseSummaryUseCase> {
  private final Provider<PremiseRepository> premiseRepositoryProvider;

  private final Provider<UserRemoteSource> userRemoteSourceProvider;

  private final Provider<SelectedAccountProvider> selectedAccountProviderProvider;

  public PremiseSummaryUseCaseFactory(Provider<PremiseRepository> premiseRepositoryProvider, Provider<UserRemoteSource> userRemoteSourceProvider,
      Provider<SelectedAccountProvider> selectedAccountProviderProvider) {
    this.premiseRepositoryProvider = premiseRepositoryProvider;
    this.userRemoteSourceProvider = userRemoteSourceProvider;
    this.selectedAccountProviderProvider = selectedAccountProviderProvider;
  }

  /**
   * Delegates to provideInstance with the stored providers, so both routes build the object
   * identically.
   */
  @Override
  public PremiseSummaryUseCase get() {
    return PremiseSummaryUseCaseFactory.provideInstance(premiseRepositoryProvider, userRemoteSourceProvider, selectedAccountProviderProvider);
  }

  public static PremiseSummaryUseCaseFactory newInstance(Provider<PremiseRepository> premiseRepositoryProvider,
      Provider<UserRemoteSource> userRemoteSourceProvider, Provider<SelectedAccountProvider> selectedAccountProviderProvider) {
    return new PremiseSummaryUseCaseFactory(premiseRepositoryProvider, userRemoteSourceProvider, selectedAccountProviderProvider);
  }

  public static PremiseSummaryUseCase provideInstance(Provider<PremiseRepository> premiseRepositoryProvider,
      Provider<UserRemoteSource> userRemoteSourceProvider,
      Provider<SelectedAccountProvider> selectedAccountProviderProvider) {
    // Arguments are evaluated left to right, so the repository is resolved first and the
    // selected-account provider last.
    return new PremiseSummaryUseCase(premiseRepositoryProvider.get(), userRemoteSourceProvider.get(), selectedAccountProviderProvider.get());
  }
}
