/*
 * Wraps an EditEmailViewModel in a ContentHolder via ViewModelModule.provideSettingsViewModel; get
 * throws, so only the static provideValue yields a holder.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.cardpayment2.email.EditEmailViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DashboardMaybeFactory implements Factory<ContentHolder<EditEmailViewModel>> {
  @Override
  public ContentHolder<EditEmailViewModel> get() {
    // Values are only handed out through the static provideValue method.
    throw new UnsupportedOperationException();
  }

  public static ContentHolder<EditEmailViewModel> provideValue(EditEmailViewModel editEmailViewModel) {
    // The view model is passed straight through, and a null holder becomes a NullPointerException
    // with the message below.
    return Preconditions.checkNotNull(
        ViewModelModule.provideSettingsViewModel(editEmailViewModel), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
