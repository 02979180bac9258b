package com.fenbelix.edf.di;

import com.fenbelix.edf.view.registration.terms.RegistrationTermsViewModel;

public final class TermsEntryFactory implements dagger.internal.Factory<SingleViewModelFactory<RegistrationTermsViewModel>> {
  @Override
  public SingleViewModelFactory<RegistrationTermsViewModel> get() {
    // Always passes a null view model; call provideTermsEntry directly to wrap a real one.
    return provideTermsEntry(((RegistrationTermsViewModel) (null)));
  }

  /**
   * Wraps the view model via ViewModelModule.provideTermsViewModel.
   */
  public static SingleViewModelFactory<RegistrationTermsViewModel> provideTermsEntry(
      RegistrationTermsViewModel presenter) {
    return dagger.internal.Preconditions.checkNotNull(
        ViewModelModule.provideTermsViewModel(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
