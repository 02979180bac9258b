/*
 * Supplies a ReadingIndexLabelFormatter backed by Android Resources. The Resources object is read
 * from the provider on each get(), so a formatter built later receives whatever Resources the
 * binding returns at that time. No formatter is cached here.
 */
package com.fenbelix.edf.core.meter.readings.model.mapper;

import android.content.res.Resources;
import com.fenbelix.edf.readings.mapper.ReadingIndexLabelFormatter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReadingIndexLabelFormatterFactory implements
    Factory<ReadingIndexLabelFormatter> {
  private final Provider<Resources> resourcesProvider;

  public ReadingIndexLabelFormatterFactory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ReadingIndexLabelFormatter get() {
    return provideInstance(resourcesProvider);
  }

  public static ReadingIndexLabelFormatter provideInstance(Provider<Resources> resourcesProvider) {
    return new ReadingIndexLabelFormatter(resourcesProvider.get());
  }

  public static ReadingIndexLabelFormatterFactory create(Provider<Resources> resourcesProvider) {
    return new ReadingIndexLabelFormatterFactory(resourcesProvider);
  }
}
