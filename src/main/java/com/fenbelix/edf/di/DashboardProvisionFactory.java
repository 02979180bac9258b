/*
 * Wraps a TopUpViewModel in a SingleViewModelFactory through AppModule.wrapTopUp. Only the static
 * proxyProvide does work, because get always throws.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.payg.topup.TopUpViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DashboardProvisionFactory implements Factory<SingleViewModelFactory<TopUpViewModel>> {
  public static SingleViewModelFactory<TopUpViewModel> proxyProvide(
      TopUpViewModel instance) {
    // A null result from wrapTopUp throws NullPointerException with this message.
    return Preconditions.checkNotNull(AppModule.wrapTopUp(instance), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SingleViewModelFactory<TopUpViewModel> get() {
    // This factory holds no instance; the static method is its entry point.
    throw new UnsupportedOperationException();
  }
}
