/*
 * Supplies RateVersionUseCase instances from an AppRatingManager provider and a String provider.
 * get passes both to the static provide, which resolves them and builds a new use case per call.
 */
package com.fenbelix.edf.rating2;

import com.fenbelix.edf.rating.AppRatingManager;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SessionHandlerFactory implements Factory<RateVersionUseCase> {
  private final Provider<AppRatingManager> client;

  // A plain String binding whose value is decided wherever it is bound, not in this factory.
  private final Provider<String> tokenSource;

  public SessionHandlerFactory(Provider<AppRatingManager> client, Provider<String> tokenSource) {
    this.client = client;
    this.tokenSource = tokenSource;
  }

  @Override
  public RateVersionUseCase get() {
    return provide(client, tokenSource);
  }

  public static SessionHandlerFactory create(Provider<AppRatingManager> client,
      Provider<String> tokenSource) {
    return new SessionHandlerFactory(client, tokenSource);
  }

  public static RateVersionUseCase provide(Provider<AppRatingManager> client,
      Provider<String> tokenSource) {
    // client is resolved before tokenSource, and a failure in the first means the string is never
    // requested.
    return new RateVersionUseCase(client.get(), tokenSource.get());
  }
}
