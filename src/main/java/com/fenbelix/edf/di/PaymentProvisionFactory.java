/*
 * Wraps a SmartMeterPreferencesViewModel in a SingleViewModelFactory through
 * AppModule.wrapSmartMeterPreferences. Only the static proxyProvide does work, because get always
 * throws.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.smartmeter.preferences.SmartMeterPreferencesViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentProvisionFactory implements Factory<SingleViewModelFactory<SmartMeterPreferencesViewModel>> {
  public static SingleViewModelFactory<SmartMeterPreferencesViewModel> proxyProvide(
      SmartMeterPreferencesViewModel instance) {
    // A null result from wrapSmartMeterPreferences throws NullPointerException with this message.
    return Preconditions.checkNotNull(AppModule.wrapSmartMeterPreferences(instance), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SingleViewModelFactory<SmartMeterPreferencesViewModel> get() {
    // This factory holds no instance; the static method is its entry point.
    throw new UnsupportedOperationException();
  }
}
