/*
 * Wraps a ChangePasswordViewModel in a ContentHolder using
 * ViewModelModule.provideProfileViewModel; the instance get throws, so callers use the static
 * provideValue.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.account.settings.ChangePasswordViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceMaybeFactory implements Factory<ContentHolder<ChangePasswordViewModel>> {
  @Override
  public ContentHolder<ChangePasswordViewModel> get() {
    // Values are only handed out through the static provideValue method.
    throw new UnsupportedOperationException();
  }

  public static ContentHolder<ChangePasswordViewModel> provideValue(
      ChangePasswordViewModel changePasswordViewModel) {
    // The view model is forwarded as given, and a missing holder throws NullPointerException
    // carrying the message below.
    return Preconditions.checkNotNull(
        ViewModelModule.provideProfileViewModel(changePasswordViewModel), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
