/*
 * Wraps an existing OnboardingViewModel in a SingleViewModelFactory through
 * ViewModelModule.provideOnboardingViewModel; a null wrapper triggers NullPointerException.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.onboarding.OnboardingViewModel;

public final class OnboardingFactory implements dagger.internal.Factory<SingleViewModelFactory<OnboardingViewModel>> {
  @Override
  public SingleViewModelFactory<OnboardingViewModel> get() {
    // Not supported: use the static provide method.
    throw new UnsupportedOperationException();
  }

  public static SingleViewModelFactory<OnboardingViewModel> provideOnboarding(
      OnboardingViewModel viewModel) {
    SingleViewModelFactory<OnboardingViewModel> factory = ViewModelModule.provideOnboardingViewModel(viewModel);
    dagger.internal.Preconditions.checkNotNull(factory, "Cannot return null from a non-@Nullable @Provides method");
    return factory;
  }
}
