/*
 * Wraps an EmailSentViewModel in a ContentHolder via ViewModelModule.provideEmailSentViewModel;
 * the instance get throws, so callers use the static provideValue.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.login.forgotpassword.emailsent.EmailSentViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EmailSentMaybeFactory implements Factory<ContentHolder<EmailSentViewModel>> {
  @Override
  public ContentHolder<EmailSentViewModel> get() {
    // Values are only handed out through the static provideValue method.
    throw new UnsupportedOperationException();
  }

  public static ContentHolder<EmailSentViewModel> provideValue(
      EmailSentViewModel emailSentViewModel) {
    // A null result from provideEmailSentViewModel fails here with NullPointerException and the
    // message below.
    return Preconditions.checkNotNull(
        ViewModelModule.provideEmailSentViewModel(emailSentViewModel), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
