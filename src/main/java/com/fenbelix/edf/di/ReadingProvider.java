/*
 * Supplies a ContentHolder around a ReadingsViewModel, produced by
 * ViewModelFactories.wrapReadings.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.meterreading.ReadingsViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * get() wraps the view model that its provider gives.
 */
public final class ReadingProvider implements Factory<ContentHolder<ReadingsViewModel>> {
  /**
   * Resolved on each get(); this class caches nothing.
   */
  private final Provider<ReadingsViewModel> viewModelProvider;

  public ReadingProvider(Provider<ReadingsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ContentHolder<ReadingsViewModel> get() {
    return provideReading(viewModelProvider.get());
  }

  public static ContentHolder<ReadingsViewModel> provideReading(ReadingsViewModel input) {
    // A null from wrapReadings becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(ViewModelFactories.wrapReadings(input), "Cannot return null from a non-@Nullable @Provides method");
  }
}
