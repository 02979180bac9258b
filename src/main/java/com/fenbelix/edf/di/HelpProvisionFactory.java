/*
 * Wraps a HelpViewModel in a SingleViewModelFactory through AppModule.wrapHelp. Only the static
 * proxyProvide is usable, because get always throws.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.dashboard.help.HelpViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpProvisionFactory implements Factory<SingleViewModelFactory<HelpViewModel>> {
  public static SingleViewModelFactory<HelpViewModel> proxyProvide(
      HelpViewModel instance) {
    // A null wrapper from wrapHelp throws NullPointerException with this message.
    return Preconditions.checkNotNull(AppModule.wrapHelp(instance), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SingleViewModelFactory<HelpViewModel> get() {
    // This factory holds no instance; the static method is its entry point.
    throw new UnsupportedOperationException();
  }
}
