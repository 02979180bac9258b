/*
 * Creates SelectedAccountProvider instances for Dagger, each wrapping whatever the injected
 * SelectedPremiseProvider provider returns. create stores the provider without resolving it, and
 * resolution happens inside provideInstance on every get() call.
 */
package com.fenbelix.edf.di.tariff2;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SelectedAccountProviderFactory implements Factory<SelectedAccountProvider> {
  private final Provider<SelectedPremiseProvider> provider;

  public SelectedAccountProviderFactory(Provider<SelectedPremiseProvider> provider) {
    this.provider = provider;
  }

  @Override
  public SelectedAccountProvider get() {
    return provideInstance(provider);
  }

  public static SelectedAccountProvider provideInstance(Provider<SelectedPremiseProvider> provider) {
    return new SelectedAccountProvider(provider.get());
  }

  /**
   * This is cheap to call because it only wraps the provider.
   */
  public static SelectedAccountProviderFactory create(
      Provider<SelectedPremiseProvider> provider) {

    return new SelectedAccountProviderFactory(provider);
  }
}
