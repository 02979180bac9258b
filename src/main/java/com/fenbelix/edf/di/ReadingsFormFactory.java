/*
 * Despite its name, wraps a FingerprintSettingsViewModel: it passes the view model to
 * BiometricsModule.createHomeViewModelFactory and null-checks the SingleViewModelFactory that
 * comes back.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.di.payment.login.FingerprintSettingsViewModel;

public final class ReadingsFormFactory implements dagger.internal.Factory<SingleViewModelFactory<FingerprintSettingsViewModel>> {
  @Override
  public SingleViewModelFactory<FingerprintSettingsViewModel> get() {
    // Not supported: use the static provide method.
    throw new UnsupportedOperationException();
  }

  public static SingleViewModelFactory<FingerprintSettingsViewModel> provideReadingsForm(
      FingerprintSettingsViewModel viewModel) {
    SingleViewModelFactory<FingerprintSettingsViewModel> factory = BiometricsModule.createHomeViewModelFactory(viewModel);
    dagger.internal.Preconditions.checkNotNull(factory, "Cannot return null from a non-@Nullable @Provides method");
    return factory;
  }
}
