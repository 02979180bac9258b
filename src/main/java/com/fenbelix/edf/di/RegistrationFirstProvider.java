/*
 * Supplies a ContentHolder around a RegistrationFirstViewModel, produced by
 * ViewModelModule.provideFirstRegistrationViewModel.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.registration.first.RegistrationFirstViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * get() wraps the view model that its provider gives.
 */
public final class RegistrationFirstProvider implements Factory<ContentHolder<RegistrationFirstViewModel>> {
  /**
   * Resolved again on every get(); the constructor is the only way shown to build this factory.
   */
  private final Provider<RegistrationFirstViewModel> viewModelProvider;

  public RegistrationFirstProvider(Provider<RegistrationFirstViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ContentHolder<RegistrationFirstViewModel> get() {
    return provideRegistrationFirst(viewModelProvider.get());
  }

  public static ContentHolder<RegistrationFirstViewModel> provideRegistrationFirst(
      RegistrationFirstViewModel input) {
    // Calls the static module method directly; a null return becomes a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(ViewModelModule.provideFirstRegistrationViewModel(input), "Cannot return null from a non-@Nullable @Provides method");
  }
}
