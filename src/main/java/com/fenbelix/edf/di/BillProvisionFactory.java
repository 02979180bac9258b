/*
 * Wraps a LowBalanceAlertViewModel in a SingleViewModelFactory through
 * AppModule.wrapLowBalanceAlert. The static proxyProvide is the only usable path, since get always
 * throws.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.h.fuelstatus.LowBalanceAlertViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BillProvisionFactory implements Factory<SingleViewModelFactory<LowBalanceAlertViewModel>> {
  public static SingleViewModelFactory<LowBalanceAlertViewModel> proxyProvide(
      LowBalanceAlertViewModel instance) {
    // A null wrapper from AppModule causes NullPointerException with this message.
    return Preconditions.checkNotNull(AppModule.wrapLowBalanceAlert(instance), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SingleViewModelFactory<LowBalanceAlertViewModel> get() {
    // This factory holds no instance; the static method is its entry point.
    throw new UnsupportedOperationException();
  }
}
