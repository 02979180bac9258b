/*
 * Wraps an EnergyHubNoLongerActiveViewModel in a ContentHolder via
 * ViewModelFactories.wrapEnergyHubNoLongerActive; get always throws, so the static provideValue is
 * the only path to a holder.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.energyhub.navigation.EnergyHubNoLongerActiveViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScopedMaybeFactory implements Factory<ContentHolder<EnergyHubNoLongerActiveViewModel>> {
  @Override
  public ContentHolder<EnergyHubNoLongerActiveViewModel> get() {
    // Values are only handed out through the static provideValue method.
    throw new UnsupportedOperationException();
  }

  public static ContentHolder<EnergyHubNoLongerActiveViewModel> provideValue(
      EnergyHubNoLongerActiveViewModel energyHubNoLongerActiveViewModel) {
    // The view model is passed through unchanged. A null holder from the wrapper method is
    // rejected with NullPointerException and the message below.
    return Preconditions.checkNotNull(
        ViewModelFactories.wrapEnergyHubNoLongerActive(energyHubNoLongerActiveViewModel), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
