package com.fenbelix.edf.di;

import com.fenbelix.edf.payg.topup.TopUpViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the ContentHolder wrapping a TopUpViewModel (the top-up details screen's view
 * model); only provideValue returns a value.
 */
public final class DetailMaybeFactory implements Factory<ContentHolder<TopUpViewModel>> {
  @Override
  public ContentHolder<TopUpViewModel> get() {
    // Values are only handed out through the static provideValue method.
    throw new UnsupportedOperationException();
  }

  /**
   * Rejects a null result from wrapPaygTopUp.
   */
  public static ContentHolder<TopUpViewModel> provideValue(TopUpViewModel detailsViewModel) {
    return Preconditions.checkNotNull(
        ViewModelFactories.wrapPaygTopUp(detailsViewModel),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
