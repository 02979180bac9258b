/*
 * Builds a CognitoUserPoolProvider for Dagger by calling provideCustomerCognitoUserPool2 on the
 * held RepositoryModule with a Context and an AppCredentialsProvider. get() passes the module and
 * both providers to provideInstance, which resolves them and calls provideCognitoUserPoolAlt. It
 * differs from CognitoUserPoolProviderFactory only in which module method it calls. Nothing is
 * cached; each get() resolves both providers again.
 */
package com.fenbelix.edf.di;

import android.content.Context;

import com.fenbelix.edf.data.remote.CognitoUserPoolProvider;
import com.fenbelix.edf.data.remote.access.AppCredentialsProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CognitoUserPoolProviderAltFactory implements Factory<CognitoUserPoolProvider> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppCredentialsProvider> appCredentialsProvider;

  public CognitoUserPoolProviderAltFactory(RepositoryModule module,
      Provider<Context> contextProvider,
      Provider<AppCredentialsProvider> appCredentialsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appCredentialsProvider = appCredentialsProvider;
  }

  public static CognitoUserPoolProviderAltFactory create(RepositoryModule module,
      Provider<Context> contextProvider,
      Provider<AppCredentialsProvider> appCredentialsProvider) {
    return new CognitoUserPoolProviderAltFactory(module, contextProvider, appCredentialsProvider);
  }

  public static CognitoUserPoolProvider provideInstance(RepositoryModule instance,
      Provider<Context> contextProvider,
      Provider<AppCredentialsProvider> appCredentialsProvider) {
    // Java's left-to-right argument order means the Context provider is asked before the
    // credentials provider.
    return provideCognitoUserPoolAlt(instance, contextProvider.get(), appCredentialsProvider.get());
  }

  public static CognitoUserPoolProvider provideCognitoUserPoolAlt(RepositoryModule instance,
      Context context, AppCredentialsProvider appCredentialsProvider) {
    CognitoUserPoolProvider userPoolProvider =
        instance.provideCustomerCognitoUserPool2(context, appCredentialsProvider);
    // A null from the module throws NullPointerException here, so injection fails at this point
    // rather than handing null on.
    Preconditions.checkNotNull(userPoolProvider, "Cannot return null from a non-@Nullable @Provides method");
    return userPoolProvider;
  }

  @Override
  public CognitoUserPoolProvider get() {
    return provideInstance(module, contextProvider, appCredentialsProvider);
  }
}
