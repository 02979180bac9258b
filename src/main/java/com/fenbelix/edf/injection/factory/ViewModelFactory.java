/*
 * Supplies SelectedAccountFlagUseCase instances from two providers: a PremiseRepository held as
 * sessionSource and a SelectedAccountProvider held as repositorySource. get defers to the static
 * provide, which resolves both and builds a new use case per call.
 */
package com.fenbelix.edf.injection.factory;

import com.fenbelix.edf.di.tariff2.PremiseRepository;
import com.fenbelix.edf.di.tariff2.SelectedAccountProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ViewModelFactory implements Factory<SelectedAccountFlagUseCase> {
  private final Provider<PremiseRepository> sessionSource;

  private final Provider<SelectedAccountProvider> repositorySource;

  public ViewModelFactory(Provider<PremiseRepository> sessionSource,
      Provider<SelectedAccountProvider> repositorySource) {
    this.sessionSource = sessionSource;
    this.repositorySource = repositorySource;
  }

  @Override
  public SelectedAccountFlagUseCase get() {
    return provide(sessionSource, repositorySource);
  }

  public static ViewModelFactory create(Provider<PremiseRepository> sessionSource,
      Provider<SelectedAccountProvider> repositorySource) {
    return new ViewModelFactory(sessionSource, repositorySource);
  }

  public static SelectedAccountFlagUseCase provide(Provider<PremiseRepository> sessionSource,
      Provider<SelectedAccountProvider> repositorySource) {
    // sessionSource is resolved before repositorySource, and the results go to the constructor in
    // that same order.
    return new SelectedAccountFlagUseCase(sessionSource.get(), repositorySource.get());
  }
}
