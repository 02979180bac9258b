/*
 * Gives a PushListenerService its NotificationPreferenceDataSource and Gson after construction.
 * injectMembers takes one value from each Provider and passes it to a static setter that writes
 * the field directly.
 */
package com.fenbelix.edf.presentation.notifications;

import com.google.gson.Gson;
import com.fenbelix.edf.notifications.repository.NotificationPreferenceDataSource;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PushListenerServiceMembersInjector implements MembersInjector<PushListenerService> {
  private final Provider<NotificationPreferenceDataSource> notificationRepositoryProvider;
  private final Provider<Gson> gsonProvider;

  public PushListenerServiceMembersInjector(Provider<NotificationPreferenceDataSource> notificationRepositoryProvider, Provider<Gson> gsonProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public void injectMembers(PushListenerService instance) {
    // The data source is set before Gson, and each provider is queried once per call; if the first
    // provider throws, gson is left untouched.
    injectNotificationHelper(instance, notificationRepositoryProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectNotificationHelper(PushListenerService instance,
                                              NotificationPreferenceDataSource notificationRepository) {
    // injectNotificationHelper fills the notificationRepository field, which must stay visible to
    // this package for this assignment.
    instance.notificationRepository = notificationRepository;
  }
  public static void injectGson(PushListenerService instance, Gson gson) {
    instance.gson = gson;
  }
}
