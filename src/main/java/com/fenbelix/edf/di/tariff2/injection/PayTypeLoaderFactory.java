/*
 * Supplies PayTypeLoader instances built from a SelectedAccountProvider and a PayTypeMapper. get()
 * forwards the stored providers to the static provideInstance, which resolves both and calls the
 * loader's constructor, giving a new loader per call.
 */
package com.fenbelix.edf.di.tariff2.injection;

import com.fenbelix.edf.g.w.injection.PayTypeLoader;
import com.fenbelix.edf.contract.mapper2.PayTypeMapper;
import com.fenbelix.edf.di.tariff2.SelectedAccountProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PayTypeLoaderFactory implements Factory<PayTypeLoader> {
  private final Provider<SelectedAccountProvider> selectedAccountProviderProvider;

  private final Provider<PayTypeMapper> payTypeMapperProvider;

  /**
   * Both providers are kept unresolved; neither is touched until get() runs.
   */
  public PayTypeLoaderFactory(Provider<SelectedAccountProvider> selectedAccountProviderProvider, Provider<PayTypeMapper> payTypeMapperProvider) {
    this.selectedAccountProviderProvider = selectedAccountProviderProvider;
    this.payTypeMapperProvider = payTypeMapperProvider;
  }

  @Override
  public PayTypeLoader get() {
    return PayTypeLoaderFactory.provideInstance(selectedAccountProviderProvider, payTypeMapperProvider);
  }

  public static PayTypeLoaderFactory newInstance(Provider<SelectedAccountProvider> selectedAccountProviderProvider,
      Provider<PayTypeMapper> payTypeMapperProvider) {
    return new PayTypeLoaderFactory(selectedAccountProviderProvider, payTypeMapperProvider);
  }

  public static PayTypeLoader provideInstance(Provider<SelectedAccountProvider> selectedAccountProviderProvider,
      Provider<PayTypeMapper> payTypeMapperProvider) {
    // The selected-account provider is resolved before the mapper, following left-to-right
    // argument evaluation. Whether each get() returns a shared or a new object depends on the
    // provider passed in.
    return new PayTypeLoader(selectedAccountProviderProvider.get(), payTypeMapperProvider.get());
  }
}
