/*
 * Builds PremiseNotificationsUseCase objects for Dagger from two injected providers, one of
 * NotificationPreferenceDataSource and one of PremiseResultSource. create only stores the
 * providers. Each get() call goes through provideInstance, which asks both providers for a value
 * at that moment and passes them, in that order, to a new use case.
 */
package com.fenbelix.edf.di.sync;

import com.fenbelix.edf.notifications.repository.NotificationPreferenceDataSource;
import com.fenbelix.edf.g.w.injection.PremiseResultSource;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PremiseNotificationsUseCaseFactory implements Factory<PremiseNotificationsUseCase> {
  private final Provider<NotificationPreferenceDataSource> syncProvider;

  private final Provider<PremiseResultSource> settingsProvider;

  public PremiseNotificationsUseCaseFactory(Provider<NotificationPreferenceDataSource> syncProvider,
      Provider<PremiseResultSource> settingsProvider) {

    this.syncProvider = syncProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public PremiseNotificationsUseCase get() {
    return provideInstance(syncProvider, settingsProvider);
  }

  public static PremiseNotificationsUseCase provideInstance(
      Provider<NotificationPreferenceDataSource> syncProvider,
      Provider<PremiseResultSource> settingsProvider) {

    // Providers are resolved on every call and never cached here, so two get() calls yield two
    // separate use case objects.
    return new PremiseNotificationsUseCase(syncProvider.get(), settingsProvider.get());
  }

  public static PremiseNotificationsUseCaseFactory create(
      Provider<NotificationPreferenceDataSource> syncProvider,
      Provider<PremiseResultSource> settingsProvider) {

    return new PremiseNotificationsUseCaseFactory(syncProvider, settingsProvider);
  }
}
