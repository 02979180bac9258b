package com.fenbelix.edf.di;

import com.fenbelix.edf.view.init.InitViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory type for the init view-model wrapper; only the static method produces a value.
 */
public final class InitProvisionFactory implements Factory<SingleViewModelFactory<InitViewModel>> {
  /**
   * Wraps the view model through ViewModelFactories2; a null wrapper throws.
   */
  public static SingleViewModelFactory<InitViewModel> proxyProvide(
      InitViewModel instance) {
    return Preconditions.checkNotNull(ViewModelFactories2.bindInitViewModel(instance), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SingleViewModelFactory<InitViewModel> get() {
    // This factory holds no instance; the static method is its entry point.
    throw new UnsupportedOperationException();
  }
}
