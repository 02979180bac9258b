/*
 * Wraps a ContactPreferencesPresenter in a ContentHolder using
 * ViewModelModule.providePreferencesViewModel; the instance get throws, so callers must use the
 * static provideValue.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.account.settings.ContactPreferencesPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileMaybeFactory implements Factory<ContentHolder<ContactPreferencesPresenter>> {
  @Override
  public ContentHolder<ContactPreferencesPresenter> get() {
    // Values are only handed out through the static provideValue method.
    throw new UnsupportedOperationException();
  }

  public static ContentHolder<ContactPreferencesPresenter> provideValue(
      ContactPreferencesPresenter contactPreferencesPresenter) {
    // The presenter is forwarded unchanged. If the module returns no holder, NullPointerException
    // with the message below is thrown.
    return Preconditions.checkNotNull(
        ViewModelModule.providePreferencesViewModel(contactPreferencesPresenter), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
