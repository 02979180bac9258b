package com.fenbelix.edf.presentation.notifications;

import com.google.gson.e_2;
import com.fenbelix.edf.notifications.repository.NotificationPreferenceDataSource;

import h.a;

/**
 * Static setters that assign PushListenerService fields directly, overwriting any previous values.
 */
public final class PushListenerServiceMembersInjector implements a<PushListenerService> {
  public static void injectNotificationHelper(PushListenerService instance,
                                              NotificationPreferenceDataSource notificationRepository) {
    instance.notificationRepository = notificationRepository;
  }
  /**
   * The Gson instance is stored as given, without a null check.
   */
  public static void injectGson(PushListenerService instance, e_2 gson) {
    instance.gson = gson;
  }
}
