/*
 * Builds the StringProvider from an AppCredentialsProvider. get calls provideFromProviders, which
 * resolves the credentials, then provideChecked, which passes them to the static
 * ServiceModule.provideStringProvider. The result has the type RetrofitProviderFactory takes as
 * its second input. No instance is cached, so each get call resolves the credentials again and
 * calls the module method again.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.data.remote.StringProvider;
import com.fenbelix.edf.data.remote.access.AppCredentialsProvider;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StringProviderFactory implements Factory<StringProvider> {

  /**
   * Only dependency; no module instance is held because provideStringProvider is static.
   */
  private final Provider<AppCredentialsProvider> credentialsProvider;

  public StringProviderFactory(Provider<AppCredentialsProvider> credentialsProvider) {
    this.credentialsProvider = credentialsProvider;
  }

  @Override
  public StringProvider get() {
    return provideFromProviders(credentialsProvider);
  }



  public static StringProviderFactory create(Provider<AppCredentialsProvider> credentialsProvider) {
    return new StringProviderFactory(credentialsProvider);
  }

  public static StringProvider provideFromProviders(
      Provider<AppCredentialsProvider> credentialsProvider) {
    return provideChecked(credentialsProvider.get());
  }

  /**
   * Throws NullPointerException with the given message if provideStringProvider returns null, so
   * injected StringProvider values are never null.
   */
  public static StringProvider provideChecked(
      AppCredentialsProvider credentialsProvider) {
    return Preconditions.checkNotNull(
        ServiceModule.provideStringProvider(credentialsProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
