/*
 * Supplies RecordRatingPromptUseCase instances from three providers: an AppRatingManager, a
 * TimeProvider and a String. Providers are kept at construction and resolved only in provide. get
 * calls provide each time, so every request yields a distinct use case.
 */
package com.fenbelix.edf.rating2;

import com.fenbelix.edf.rating.AppRatingManager;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SessionManagerFactory implements Factory<RecordRatingPromptUseCase> {
  private final Provider<AppRatingManager> client;

  private final Provider<TimeProvider> stateSource;

  private final Provider<String> tokenSource;

  public SessionManagerFactory(Provider<AppRatingManager> client,
      Provider<TimeProvider> stateSource, Provider<String> tokenSource) {
    this.client = client;
    this.stateSource = stateSource;
    this.tokenSource = tokenSource;
  }

  @Override
  public RecordRatingPromptUseCase get() {
    return provide(client, stateSource, tokenSource);
  }

  public static SessionManagerFactory create(Provider<AppRatingManager> client,
      Provider<TimeProvider> stateSource, Provider<String> tokenSource) {
    return new SessionManagerFactory(client, stateSource, tokenSource);
  }

  public static RecordRatingPromptUseCase provide(Provider<AppRatingManager> client,
      Provider<TimeProvider> stateSource, Provider<String> tokenSource) {
    // Resolution runs client, then stateSource, then tokenSource, in argument order. A failure in
    // one leaves the later providers untouched and returns nothing.
    return new RecordRatingPromptUseCase(client.get(), stateSource.get(), tokenSource.get());
  }
}
