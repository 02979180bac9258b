package com.fenbelix.edf.di;

import com.fenbelix.edf.meterreading.ReadingsViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Takes no providers. get() always passes null, so wrapReadings must accept a null input.
 */
public final class ReadingProvider implements Factory<ContentHolder<ReadingsViewModel>> {
  @Override
  public ContentHolder<ReadingsViewModel> get() {
    return provideReading(null);
  }

  public static ContentHolder<ReadingsViewModel> provideReading(ReadingsViewModel input) {
    // A null from wrapReadings throws here.
    return Preconditions.checkNotNull(ViewModelFactories.wrapReadings(input), "Cannot return null from a non-@Nullable @Provides method");
  }
}
