package com.fenbelix.edf.di;

import com.fenbelix.edf.feature.details.DetailsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the ContentHolder wrapping a DetailsViewModel; only provideValue returns a value.
 */
public final class DetailMaybeFactory implements Factory<ContentHolder<DetailsViewModel>> {
  @Override
  public ContentHolder<DetailsViewModel> get() {
    // Values are only handed out through the static provideValue method.
    throw new UnsupportedOperationException();
  }

  /**
   * Rejects a null result from wrapDetailsViewModel.
   */
  public static ContentHolder<DetailsViewModel> provideValue(DetailsViewModel detailsViewModel) {
    return Preconditions.checkNotNull(
        ViewModelFactories.wrapDetailsViewModel(detailsViewModel),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
