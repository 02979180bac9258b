/*
 * Supplies a SingleViewModelFactory for RegistrationSecondStepViewModel, built by the static
 * ViewModelModule.provideSecondRegistrationViewModel rather than by ViewModelFactories, which the
 * Bills, Cards, Help and Payment entry factories use.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.registration.second.RegistrationSecondStepViewModel;

/**
 * get wraps the view model that its provider gives through provideSecondStepEntry.
 */
public final class SecondStepEntryFactory implements dagger.internal.Factory<SingleViewModelFactory<RegistrationSecondStepViewModel>> {
  /**
   * Asked once on every get call.
   */
  private final javax.inject.Provider<RegistrationSecondStepViewModel> viewModelProvider;

  public SecondStepEntryFactory(javax.inject.Provider<RegistrationSecondStepViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public SingleViewModelFactory<RegistrationSecondStepViewModel> get() {
    return provideSecondStepEntry(viewModelProvider.get());
  }

  public static SingleViewModelFactory<RegistrationSecondStepViewModel> provideSecondStepEntry(
      RegistrationSecondStepViewModel presenter) {
    // If that call returns null, checkNotNull throws a NullPointerException with the message
    // below; otherwise its result is returned as is.
    return dagger.internal.Preconditions.checkNotNull(
        ViewModelModule.provideSecondRegistrationViewModel(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
