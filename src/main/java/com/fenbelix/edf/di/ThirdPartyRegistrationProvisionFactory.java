/*
 * Wraps a RegistrationThirdStepViewModel in a SingleViewModelFactory through
 * ActivityModule.provideThirdRegistrationViewModel. Callers must use the static proxyProvide,
 * since get always throws.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.registration.third.RegistrationThirdStepViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThirdPartyRegistrationProvisionFactory implements Factory<SingleViewModelFactory<RegistrationThirdStepViewModel>> {
  public static SingleViewModelFactory<RegistrationThirdStepViewModel> proxyProvide(
      RegistrationThirdStepViewModel instance) {
    // A null wrapper from ActivityModule throws NullPointerException with this message.
    return Preconditions.checkNotNull(ActivityModule.provideThirdRegistrationViewModel(instance), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SingleViewModelFactory<RegistrationThirdStepViewModel> get() {
    // This factory holds no instance; the static method is its entry point.
    throw new UnsupportedOperationException();
  }
}
