/*
 * Wraps a RegistrationVerifyViewModel in a SingleViewModelFactory through
 * ActivityModule.provideVerifyViewModel. Callers must use the static proxyProvide, since get
 * always throws.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.registration.verify.RegistrationVerifyViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VerifyProvisionFactory implements Factory<SingleViewModelFactory<RegistrationVerifyViewModel>> {
  public static SingleViewModelFactory<RegistrationVerifyViewModel> proxyProvide(
      RegistrationVerifyViewModel instance) {
    // A null wrapper from ActivityModule throws NullPointerException with this message.
    return Preconditions.checkNotNull(ActivityModule.provideVerifyViewModel(instance), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SingleViewModelFactory<RegistrationVerifyViewModel> get() {
    // This factory holds no instance; the static method is its entry point.
    throw new UnsupportedOperationException();
  }
}
