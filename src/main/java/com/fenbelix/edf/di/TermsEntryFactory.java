/*
 * Supplies a SingleViewModelFactory for RegistrationTermsViewModel by wrapping each view model
 * that its provider gives.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.registration.terms.RegistrationTermsViewModel;

public final class TermsEntryFactory implements dagger.internal.Factory<SingleViewModelFactory<RegistrationTermsViewModel>> {
  private final javax.inject.Provider<RegistrationTermsViewModel> viewModelProvider;

  public TermsEntryFactory(javax.inject.Provider<RegistrationTermsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public SingleViewModelFactory<RegistrationTermsViewModel> get() {
    // Wraps the view model that the provider gives.
    return provideTermsEntry(viewModelProvider.get());
  }

  /**
   * Static form for a view model already in hand; the wrapping is done by
   * ViewModelModule.provideTermsViewModel.
   */
  public static SingleViewModelFactory<RegistrationTermsViewModel> provideTermsEntry(
      RegistrationTermsViewModel presenter) {
    // A null from that call makes checkNotNull throw a NullPointerException with the message
    // below.
    return dagger.internal.Preconditions.checkNotNull(
        ViewModelModule.provideTermsViewModel(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
