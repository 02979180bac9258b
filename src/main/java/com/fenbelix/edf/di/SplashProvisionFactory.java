package com.fenbelix.edf.di;

import com.fenbelix.edf.view.init.splash.InitSplashViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory type for the init splash view-model wrapper; only the static method produces a value.
 */
public final class SplashProvisionFactory implements Factory<SingleViewModelFactory<InitSplashViewModel>> {
  /**
   * Wraps the view model through ViewModelFactories2; a null wrapper throws.
   */
  public static SingleViewModelFactory<InitSplashViewModel> proxyProvide(
      InitSplashViewModel instance) {
    return Preconditions.checkNotNull(ViewModelFactories2.bindSplashViewModel(instance), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SingleViewModelFactory<InitSplashViewModel> get() {
    // This factory holds no instance; the static method is its entry point.
    throw new UnsupportedOperationException();
  }
}
