/*
 * Wraps a SplashViewModel in a SingleViewModelFactory through
 * ActivityModule.provideSplashViewModel. Only the static proxyProvide is usable, because get
 * always throws.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.splash.SplashViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashScreenProvisionFactory implements Factory<SingleViewModelFactory<SplashViewModel>> {
  public static SingleViewModelFactory<SplashViewModel> proxyProvide(
      SplashViewModel instance) {
    // A null result from ActivityModule throws NullPointerException with this message.
    return Preconditions.checkNotNull(ActivityModule.provideSplashViewModel(instance), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SingleViewModelFactory<SplashViewModel> get() {
    // This factory holds no instance; the static method is its entry point.
    throw new UnsupportedOperationException();
  }
}
