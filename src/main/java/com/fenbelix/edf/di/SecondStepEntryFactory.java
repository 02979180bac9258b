package com.fenbelix.edf.di;

import com.fenbelix.edf.view.registration.second.RegistrationSecondStepViewModel;

/**
 * get always passes a null view model; provideSecondStepEntry is the only way to wrap a real one.
 */
public final class SecondStepEntryFactory implements dagger.internal.Factory<SingleViewModelFactory<RegistrationSecondStepViewModel>> {
  @Override
  public SingleViewModelFactory<RegistrationSecondStepViewModel> get() {
    return provideSecondStepEntry(((RegistrationSecondStepViewModel) (null)));
  }

  /**
   * Wraps the view model via ViewModelModule.provideSecondRegistrationViewModel.
   */
  public static SingleViewModelFactory<RegistrationSecondStepViewModel> provideSecondStepEntry(
      RegistrationSecondStepViewModel presenter) {
    return dagger.internal.Preconditions.checkNotNull(
        ViewModelModule.provideSecondRegistrationViewModel(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
