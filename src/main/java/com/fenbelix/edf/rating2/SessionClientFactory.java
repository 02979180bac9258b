/*
 * Supplies DismissRatingUseCase instances built around an AppRatingManager, which is resolved from
 * the stored provider on each get call.
 */
package com.fenbelix.edf.rating2;

import com.fenbelix.edf.rating.AppRatingManager;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SessionClientFactory implements Factory<DismissRatingUseCase> {
  private final Provider<AppRatingManager> client;

  public SessionClientFactory(Provider<AppRatingManager> client) {
    this.client = client;
  }

  @Override
  public DismissRatingUseCase get() {
    return provide(client);
  }

  public static SessionClientFactory create(Provider<AppRatingManager> client) {
    return new SessionClientFactory(client);
  }

  public static DismissRatingUseCase provide(Provider<AppRatingManager> client) {
    // Nothing is cached, so repeated get calls yield separate use cases that share a manager only
    // if the provider returns the same one.
    return new DismissRatingUseCase(client.get());
  }
}
