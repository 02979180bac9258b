package com.fenbelix.edf.di;

import com.fenbelix.edf.di.payment.ui.NotificationPreferencesViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the ContentHolder wrapping a NotificationPreferencesViewModel; get() always throws,
 * so callers must use the static method.
 */
public final class FeatureMaybeFactory implements Factory<ContentHolder<NotificationPreferencesViewModel>> {
  @Override
  public ContentHolder<NotificationPreferencesViewModel> get() {
    // Values are only handed out through the static provideValue method.
    throw new UnsupportedOperationException();
  }

  /**
   * Rejects a null holder from wrapNotificationPreferences with NullPointerException.
   */
  public static ContentHolder<NotificationPreferencesViewModel> provideValue(
      NotificationPreferencesViewModel notificationPreferencesViewModel) {
    return Preconditions.checkNotNull(
        ViewModelFactories.wrapNotificationPreferences(notificationPreferencesViewModel), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
