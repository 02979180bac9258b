/*
 * Wraps a HomeViewModel in a SingleViewModelFactory through AppModule.wrapHome. Only the static
 * proxyProvide is usable, because get always throws.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.dashboard.home.HomeViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeProvisionFactory implements Factory<SingleViewModelFactory<HomeViewModel>> {
  public static SingleViewModelFactory<HomeViewModel> proxyProvide(
      HomeViewModel instance) {
    // A null wrapper from wrapHome throws NullPointerException with this message.
    return Preconditions.checkNotNull(AppModule.wrapHome(instance), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SingleViewModelFactory<HomeViewModel> get() {
    // This factory holds no instance; the static method is its entry point.
    throw new UnsupportedOperationException();
  }
}
