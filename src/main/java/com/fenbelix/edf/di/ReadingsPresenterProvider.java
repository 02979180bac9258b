/*
 * Supplies a ContentHolder around a NotificationsEnergyHubPresenter, produced by
 * ViewModelFactories.wrapNotificationsEnergyHub.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.dashboard.energyhub.NotificationsEnergyHubPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * get() wraps the view model that its provider gives.
 */
public final class ReadingsPresenterProvider implements Factory<ContentHolder<NotificationsEnergyHubPresenter>> {
  /**
   * Resolved again on every get(); this class caches neither the presenter nor the holder that
   * wraps it.
   */
  private final Provider<NotificationsEnergyHubPresenter> viewModelProvider;

  public ReadingsPresenterProvider(Provider<NotificationsEnergyHubPresenter> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ContentHolder<NotificationsEnergyHubPresenter> get() {
    return providePresenter(viewModelProvider.get());
  }

  public static ContentHolder<NotificationsEnergyHubPresenter> providePresenter(
      NotificationsEnergyHubPresenter input) {
    // A null from wrapNotificationsEnergyHub raises NullPointerException with this message.
    return Preconditions.checkNotNull(ViewModelFactories.wrapNotificationsEnergyHub(input), "Cannot return null from a non-@Nullable @Provides method");
  }
}
