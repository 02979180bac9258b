package com.fenbelix.edf.di;

import com.fenbelix.edf.dashboard.energyhub.NotificationsEnergyHubPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Takes no providers. get() always passes null as the presenter, so the wrapper must accept a null
 * input.
 */
public final class ReadingsPresenterProvider implements Factory<ContentHolder<NotificationsEnergyHubPresenter>> {
  @Override
  public ContentHolder<NotificationsEnergyHubPresenter> get() {
    return providePresenter(null);
  }

  public static ContentHolder<NotificationsEnergyHubPresenter> providePresenter(
      NotificationsEnergyHubPresenter input) {
    // A null result from the wrapper throws here instead of being injected.
    return Preconditions.checkNotNull(ViewModelFactories.wrapNotificationsEnergyHub(input), "Cannot return null from a non-@Nullable @Provides method");
  }
}
