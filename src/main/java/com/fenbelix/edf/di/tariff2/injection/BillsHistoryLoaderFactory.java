/*
 * Produces a BillsHistoryLoader wired with a PremiseRepository and a SelectedAccountProvider. Each
 * get() resolves both providers and calls the loader's constructor, so every request yields a
 * fresh loader. How long the dependencies live is decided by the providers supplied.
 */
package com.fenbelix.edf.di.tariff2.injection;

import com.fenbelix.edf.g.w.injection.BillsHistoryLoader;
import com.fenbelix.edf.di.tariff2.PremiseRepository;
import com.fenbelix.edf.di.tariff2.SelectedAccountProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BillsHistoryLoaderFactory implements Factory<BillsHistoryLoader> {
  private final Provider<PremiseRepository> premiseRepositoryProvider;

  private final Provider<SelectedAccountProvider> selectedAccountProviderProvider;

  /**
   * The argument order is repository first and selected-account provider second, here and in
   * newInstance and provideInstance. Swapping them fails to compile because the two Provider types
   * differ.
   */
  public BillsHistoryLoaderFactory(Provider<PremiseRepository> premiseRepositoryProvider, Provider<SelectedAccountProvider> selectedAccountProviderProvider) {
    this.premiseRepositoryProvider = premiseRepositoryProvider;
    this.selectedAccountProviderProvider = selectedAccountProviderProvider;
  }

  @Override
  public BillsHistoryLoader get() {
    return BillsHistoryLoaderFactory.provideInstance(premiseRepositoryProvider, selectedAccountProviderProvider);
  }

  public static BillsHistoryLoaderFactory newInstance(Provider<PremiseRepository> premiseRepositoryProvider,
      Provider<SelectedAccountProvider> selectedAccountProviderProvider) {
    return new BillsHistoryLoaderFactory(premiseRepositoryProvider, selectedAccountProviderProvider);
  }

  public static BillsHistoryLoader provideInstance(Provider<PremiseRepository> premiseRepositoryProvider,
      Provider<SelectedAccountProvider> selectedAccountProviderProvider) {
    // The repository is fetched before the selected-account provider because Java evaluates
    // arguments left to right.
    return new BillsHistoryLoader(premiseRepositoryProvider.get(), selectedAccountProviderProvider.get());
  }
}
