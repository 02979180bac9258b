/*
 * Builds a CognitoUserPoolProvider by calling provideCustomerCognitoUserPool on the held
 * RepositoryModule with a Context and an AppCredentialsProvider. Dagger calls get(), which
 * forwards the module and providers to provideInstance. That method resolves both providers and
 * hands the values to provideCognitoUserPool. Because provideCognitoUserPool is public and static,
 * a caller holding a module and both values can skip the providers. Each get() repeats the whole
 * path, since no result is kept.
 */
package com.fenbelix.edf.di;

import android.content.Context;

import com.fenbelix.edf.data.remote.CognitoUserPoolProvider;
import com.fenbelix.edf.data.remote.access.AppCredentialsProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CognitoUserPoolProviderFactory implements Factory<CognitoUserPoolProvider> {
  /**
   * Fixed at construction; its method, not this class, decides how the pool provider is built.
   */
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppCredentialsProvider> appCredentialsProvider;

  public CognitoUserPoolProviderFactory(RepositoryModule module, Provider<Context> contextProvider,
      Provider<AppCredentialsProvider> appCredentialsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appCredentialsProvider = appCredentialsProvider;
  }

  public static CognitoUserPoolProviderFactory create(RepositoryModule module,
      Provider<Context> contextProvider, Provider<AppCredentialsProvider> appCredentialsProvider) {
    return new CognitoUserPoolProviderFactory(module, contextProvider, appCredentialsProvider);
  }

  public static CognitoUserPoolProvider provideInstance(RepositoryModule instance,
      Provider<Context> contextProvider, Provider<AppCredentialsProvider> appCredentialsProvider) {
    return provideCognitoUserPool(instance, contextProvider.get(), appCredentialsProvider.get());
  }

  public static CognitoUserPoolProvider provideCognitoUserPool(RepositoryModule instance,
      Context context, AppCredentialsProvider appCredentialsProvider) {
    CognitoUserPoolProvider userPoolProvider =
        instance.provideCustomerCognitoUserPool(context, appCredentialsProvider);
    // A null return throws NullPointerException, so this method never returns null.
    Preconditions.checkNotNull(userPoolProvider, "Cannot return null from a non-@Nullable @Provides method");
    return userPoolProvider;
  }

  @Override
  public CognitoUserPoolProvider get() {
    return provideInstance(module, contextProvider, appCredentialsProvider);
  }
}
