/*
 * Supplies ShouldShowRatingUseCase instances from three providers: an AppRatingManager, a
 * TimeProvider and a String. Each get call resolves all three through provide and constructs a new
 * use case. The factory itself holds only the providers.
 */
package com.fenbelix.edf.rating2;

import com.fenbelix.edf.rating.AppRatingManager;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SessionTokenFactory implements Factory<ShouldShowRatingUseCase> {
  private final Provider<AppRatingManager> client;

  private final Provider<TimeProvider> stateSource;

  // Resolved last, after client and stateSource, each time provide runs.
  private final Provider<String> tokenSource;

  public SessionTokenFactory(Provider<AppRatingManager> client,
      Provider<TimeProvider> stateSource, Provider<String> tokenSource) {
    this.client = client;
    this.stateSource = stateSource;
    this.tokenSource = tokenSource;
  }

  @Override
  public ShouldShowRatingUseCase get() {
    return provide(client, stateSource, tokenSource);
  }

  public static SessionTokenFactory create(Provider<AppRatingManager> client,
      Provider<TimeProvider> stateSource, Provider<String> tokenSource) {
    return new SessionTokenFactory(client, stateSource, tokenSource);
  }

  public static ShouldShowRatingUseCase provide(Provider<AppRatingManager> client,
      Provider<TimeProvider> stateSource, Provider<String> tokenSource) {
    return new ShouldShowRatingUseCase(client.get(), stateSource.get(), tokenSource.get());
  }
}
