/*
 * Wraps an AutoTopUpPresenter in a ContentHolder via ViewModelFactories.wrapAutoTopUpPresenter;
 * get always throws, so only provideValue yields a holder.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.autotopup.AutoTopUpPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TypedMaybeFactory implements Factory<ContentHolder<AutoTopUpPresenter>> {
  @Override
  public ContentHolder<AutoTopUpPresenter> get() {
    // Values are only handed out through the static provideValue method.
    throw new UnsupportedOperationException();
  }

  public static ContentHolder<AutoTopUpPresenter> provideValue(AutoTopUpPresenter autoTopUpPresenter) {
    // If the wrapper returns null, this throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        ViewModelFactories.wrapAutoTopUpPresenter(autoTopUpPresenter), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
