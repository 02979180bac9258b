/*
 * Supplies the Android ConnectivityManager by handing a Context from its provider to
 * provideConnectivityManager on a RetrofitModule instance held since construction. get and
 * provideInstance take the Context only when called and share the null check in proxyProvide.
 */
package com.fenbelix.edf.di;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final RetrofitModule module;

  private final Provider<Context> contextProvider;

  public ConnectivityManagerFactory(RetrofitModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityManager get() {
    return proxyProvide(module, contextProvider.get());
  }

  public static ConnectivityManagerFactory create(RetrofitModule module,
      Provider<Context> contextProvider) {
    return new ConnectivityManagerFactory(module, contextProvider);
  }

  public static ConnectivityManager provideInstance(RetrofitModule module,
      Provider<Context> contextProvider) {
    return proxyProvide(module, contextProvider.get());
  }

  public static ConnectivityManager proxyProvide(RetrofitModule instance, Context context) {
    // A null manager from the module raises NullPointerException here, so injected code can rely
    // on a non-null value.
    return Preconditions.checkNotNull(instance.provideConnectivityManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
