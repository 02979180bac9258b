package com.fenbelix.edf.di;

import com.fenbelix.edf.view.init.maintenance.MaintenanceModeViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory type for the maintenance mode view-model wrapper; only the static method produces a
 * value.
 */
public final class MaintenanceProvisionFactory implements Factory<SingleViewModelFactory<MaintenanceModeViewModel>> {
  /**
   * Wraps the view model through ViewModelFactories2; a null wrapper throws.
   */
  public static SingleViewModelFactory<MaintenanceModeViewModel> proxyProvide(
      MaintenanceModeViewModel instance) {
    return Preconditions.checkNotNull(ViewModelFactories2.bindMaintenanceModeViewModel(instance), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SingleViewModelFactory<MaintenanceModeViewModel> get() {
    // This factory holds no instance; the static method is its entry point.
    throw new UnsupportedOperationException();
  }
}
