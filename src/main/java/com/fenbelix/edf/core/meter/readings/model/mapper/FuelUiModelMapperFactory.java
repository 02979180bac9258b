/*
 * Builds a FuelUiModelMapper around a MeterReadingPresentationFactory supplied by a provider. The
 * presentation factory is requested inside provideInstance rather than in the constructor, so
 * creating this factory does not build it. Each get() asks the provider again and returns a new
 * mapper.
 */
package com.fenbelix.edf.core.meter.readings.model.mapper;

import com.fenbelix.edf.meterreading.mapping.MeterReadingPresentationFactory;
import com.fenbelix.edf.readings.mapper.FuelUiModelMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FuelUiModelMapperFactory implements Factory<FuelUiModelMapper> {
  private final Provider<MeterReadingPresentationFactory> presentationFactoryProvider;

  public FuelUiModelMapperFactory(
      Provider<MeterReadingPresentationFactory> presentationFactoryProvider) {
    this.presentationFactoryProvider = presentationFactoryProvider;
  }

  @Override
  public FuelUiModelMapper get() {
    return provideInstance(presentationFactoryProvider);
  }

  public static FuelUiModelMapper provideInstance(
      Provider<MeterReadingPresentationFactory> presentationFactoryProvider) {
    return new FuelUiModelMapper(presentationFactoryProvider.get());
  }

  public static FuelUiModelMapperFactory create(
      Provider<MeterReadingPresentationFactory> presentationFactoryProvider) {
    return new FuelUiModelMapperFactory(presentationFactoryProvider);
  }
}
