/*
 * Wraps an AdHocTopUpConfirmationViewModel in a ContentHolder for injection; the instance get
 * always throws, so the static provideValue is the only way to obtain a holder.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.h.c0.payghub.confirmation.AdHocTopUpConfirmationViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CardDetailMaybeFactory implements Factory<ContentHolder<AdHocTopUpConfirmationViewModel>> {
  @Override
  public ContentHolder<AdHocTopUpConfirmationViewModel> get() {
    // Values are only handed out through the static provideValue method.
    throw new UnsupportedOperationException();
  }

  /**
   * Throws NullPointerException when wrapAdHocTopUpConfirmation returns null.
   */
  public static ContentHolder<AdHocTopUpConfirmationViewModel> provideValue(
      AdHocTopUpConfirmationViewModel adHocTopUpConfirmationViewModel) {
    // The holder is built straight from the argument without consulting any provider. The class
    // has no fields, so nothing carries over between calls.
    return Preconditions.checkNotNull(
        ViewModelFactories.wrapAdHocTopUpConfirmation(adHocTopUpConfirmationViewModel), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
