/*
 * Wraps a YourTariffViewModel in a SingleViewModelFactory through AppModule.wrapYourTariff. Only
 * the static proxyProvide is usable, because get always throws.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.premise.contract.YourTariffViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsProvisionFactory implements Factory<SingleViewModelFactory<YourTariffViewModel>> {
  public static SingleViewModelFactory<YourTariffViewModel> proxyProvide(
      YourTariffViewModel instance) {
    // A null wrapper from wrapYourTariff throws NullPointerException with this message.
    return Preconditions.checkNotNull(AppModule.wrapYourTariff(instance), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SingleViewModelFactory<YourTariffViewModel> get() {
    // This factory holds no instance; the static method is its entry point.
    throw new UnsupportedOperationException();
  }
}
