/*
 * Builds TariffLocalToUIModelMapper objects for Dagger, each wrapping Android Resources taken from
 * a provider. The provider is stored when the factory is built and read only when get runs, so
 * each mapper receives whatever Resources the provider yields at that moment.
 */
package com.fenbelix.edf.data.remote.model.request.tariff.mapper;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TariffLocalToUIModelMapper_Factory implements Factory<TariffLocalToUIModelMapper> {
  private final Provider<Resources> resourcesProvider;

  public TariffLocalToUIModelMapper_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  public static TariffLocalToUIModelMapper_Factory create(Provider<Resources> resourcesProvider) {
    return new TariffLocalToUIModelMapper_Factory(resourcesProvider);
  }

  /**
   * Takes Resources that are already resolved, skipping the provider.
   */
  public static TariffLocalToUIModelMapper newTariffLocalToUIModelMapper(Resources resources) {
    return new TariffLocalToUIModelMapper(resources);
  }

  public static TariffLocalToUIModelMapper provideInstance(Provider<Resources> resourcesProvider) {
    return new TariffLocalToUIModelMapper(resourcesProvider.get());
  }

  @Override
  public TariffLocalToUIModelMapper get() {
    return provideInstance(resourcesProvider);
  }
}
