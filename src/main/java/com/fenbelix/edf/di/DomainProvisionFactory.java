/*
 * Wraps a LogoutViewModel in a SingleViewModelFactory through AppModule.wrapLogout. Callers must
 * use the static proxyProvide, since the instance get always throws.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.cardpayment2.logout.LogoutViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DomainProvisionFactory implements Factory<SingleViewModelFactory<LogoutViewModel>> {
  public static SingleViewModelFactory<LogoutViewModel> proxyProvide(
      LogoutViewModel instance) {
    // NullPointerException is raised when wrapLogout returns null.
    return Preconditions.checkNotNull(AppModule.wrapLogout(instance), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SingleViewModelFactory<LogoutViewModel> get() {
    // This factory holds no instance; the static method is its entry point.
    throw new UnsupportedOperationException();
  }
}
