/*
 * Supplies ChangePasswordUseCase through Dagger's Factory interface, resolving the
 * UserRemoteSource provider on every get call and passing the result to a fresh use case.
 */
package com.fenbelix.edf.injection.factory;

import com.fenbelix.edf.user.auth.UserRemoteSource;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContentProviderFactory implements Factory<ChangePasswordUseCase> {
  private final Provider<UserRemoteSource> source;

  public ContentProviderFactory(Provider<UserRemoteSource> source) {
    this.source = source;
  }

  @Override
  public ChangePasswordUseCase get() {
    return provide(source);
  }

  public static ContentProviderFactory create(Provider<UserRemoteSource> source) {
    return new ContentProviderFactory(source);
  }

  public static ChangePasswordUseCase provide(Provider<UserRemoteSource> source) {
    // No instance is cached here, so two get calls yield two distinct use cases even if the
    // provider returns the same source.
    return new ChangePasswordUseCase(source.get());
  }
}
