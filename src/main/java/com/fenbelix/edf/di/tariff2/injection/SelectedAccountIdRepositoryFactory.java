/*
 * Creates SelectedAccountIdRepository objects around a SelectedAccountProvider. get() hands the
 * stored provider to the static provideInstance, which resolves it once and constructs a new
 * repository per call.
 */
package com.fenbelix.edf.di.tariff2.injection;

import com.fenbelix.edf.g.w.injection.SelectedAccountIdRepository;
import com.fenbelix.edf.di.tariff2.SelectedAccountProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SelectedAccountIdRepositoryFactory implements Factory<SelectedAccountIdRepository> {
  /**
   * The field is final and assigned only in the constructor, so every repository this factory
   * makes draws on the same provider, though that provider may return different objects.
   */
  private final Provider<SelectedAccountProvider> selectedAccountProviderProvider;

  public SelectedAccountIdRepositoryFactory(Provider<SelectedAccountProvider> selectedAccountProviderProvider) {
    this.selectedAccountProviderProvider = selectedAccountProviderProvider;
  }

  @Override
  public SelectedAccountIdRepository get() {
    return SelectedAccountIdRepositoryFactory.provideInstance(selectedAccountProviderProvider);
  }

  public static SelectedAccountIdRepositoryFactory newInstance(Provider<SelectedAccountProvider> selectedAccountProviderProvider) {
    return new SelectedAccountIdRepositoryFactory(selectedAccountProviderProvider);
  }

  public static SelectedAccountIdRepository provideInstance(
      Provider<SelectedAccountProvider> selectedAccountProviderProvider) {
    return new SelectedAccountIdRepository(selectedAccountProviderProvider.get());
  }
}
