/*
 * Hands out NotificationPreferenceMapper objects, which need no dependencies, via a single factory
 * held in a static field.
 */
package com.fenbelix.edf.presentation.notifications.factories;

import dagger.internal.Factory;

public final class NotificationFactory implements Factory<NotificationPreferenceMapper> {
  private static final NotificationFactory INSTANCE = new NotificationFactory();

  public static NotificationFactory getInstance() {
    return INSTANCE;
  }

  public static NotificationPreferenceMapper newInstance() {
    return new NotificationPreferenceMapper();
  }

  @Override
  public NotificationPreferenceMapper get() {
    return newInstance();
  }
}
