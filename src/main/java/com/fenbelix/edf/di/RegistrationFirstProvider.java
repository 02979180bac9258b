package com.fenbelix.edf.di;

import com.fenbelix.edf.view.registration.first.RegistrationFirstViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Takes no providers. get() always passes null, so provideFirstRegistrationViewModel must handle a
 * null input.
 */
public final class RegistrationFirstProvider implements Factory<ContentHolder<RegistrationFirstViewModel>> {
  @Override
  public ContentHolder<RegistrationFirstViewModel> get() {
    return provideRegistrationFirst(null);
  }

  public static ContentHolder<RegistrationFirstViewModel> provideRegistrationFirst(
      RegistrationFirstViewModel input) {
    // A null from the module method throws here.
    return Preconditions.checkNotNull(ViewModelModule.provideFirstRegistrationViewModel(input), "Cannot return null from a non-@Nullable @Provides method");
  }
}
