/*
 * Produces a NotificationPreferenceDataSource through
 * RepositoryModule.provideNotificationsRepository. Control runs from get() to
 * proxyProvideNotificationPreferences, which resolves the providers, and then to
 * provideNotificationPreferences, which calls the module and checks the result for null. The
 * static methods let code that holds providers, or code that holds ready instances, enter the
 * chain partway.
 */
package com.fenbelix.edf.di;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.fenbelix.edf.user.remote.EdfApiRepository;
import com.fenbelix.edf.notifications.repository.NotificationPreferenceDataSource;
import com.fenbelix.edf.presentation.notifications.factories.NotificationPreferenceMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the notification preference data source from the API repository, the mapper,
 * SharedPreferences and the Gson instance. Every get() resolves all four providers again and asks
 * the module for a new result. Whether that result is shared depends only on the module and the
 * bindings.
 */
public final class NotificationPreferencesProvider implements Factory<NotificationPreferenceDataSource> {
  /**
   * Module whose provideNotificationsRepository builds the result; it is stored as given, without
   * a null check.
   */
  private final RepositoryModule module;

  /**
   * Provider of the EdfApiRepository, passed to the module as its first argument.
   */
  private final Provider<EdfApiRepository> paymentStore;

  /**
   * Provider of the NotificationPreferenceMapper, passed to the module as its second argument.
   */
  private final Provider<NotificationPreferenceMapper> notificationsProvider;

  /**
   * Provider of SharedPreferences, the module's third argument, resolved anew on each get().
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Provider of Gson, the module's fourth and last argument.
   */
  private final Provider<Gson> gsonProvider;

  public NotificationPreferencesProvider(RepositoryModule module,
      Provider<EdfApiRepository> paymentStore,
      Provider<NotificationPreferenceMapper> notificationsProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    // Only stores references; no provider is resolved until get() runs.
    this.module = module;
    this.paymentStore = paymentStore;
    this.notificationsProvider = notificationsProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public NotificationPreferenceDataSource get() {
    // Hands over the providers unresolved, and the static proxy resolves them.
    return proxyProvideNotificationPreferences(module, paymentStore, notificationsProvider, sharedPreferencesProvider, gsonProvider);
  }

  /**
   * Static entry point that only calls the constructor with the same arguments.
   */
  public static NotificationPreferencesProvider create(RepositoryModule module,
      Provider<EdfApiRepository> paymentStore,
      Provider<NotificationPreferenceMapper> notificationsProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    return new NotificationPreferencesProvider(module, paymentStore, notificationsProvider, sharedPreferencesProvider, gsonProvider);
  }

  public static NotificationPreferenceDataSource proxyProvideNotificationPreferences(
      RepositoryModule module, Provider<EdfApiRepository> paymentStore,
      Provider<NotificationPreferenceMapper> notificationsProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    // Resolves in fixed order: API repository, mapper, SharedPreferences, Gson. If one throws, the
    // providers after it are not called and the module is not reached.
    return provideNotificationPreferences(module, paymentStore.get(), notificationsProvider.get(), sharedPreferencesProvider.get(), gsonProvider.get());
  }

  public static NotificationPreferenceDataSource provideNotificationPreferences(
      RepositoryModule module, EdfApiRepository paymentStore,
      NotificationPreferenceMapper notificationsProvider,
      SharedPreferences sharedPreferencesProvider, Gson gsonProvider) {
    // The parameters named with "Provider" hold resolved instances here; a null from the module
    // becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideNotificationsRepository(paymentStore, notificationsProvider, sharedPreferencesProvider, gsonProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
