/*
 * Binds the ConnectivityChecker interface to a ConnectivityCheckerImpl. get passes sourceProvider
 * to provideFromProviders, which resolves the implementation, and provideChecked then runs
 * RetrofitModule.provideNetworkInteractor on it and null-checks it. The factory keeps no cached
 * instance, so each get call asks sourceProvider again.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.network.ConnectivityChecker;
import com.fenbelix.edf.network.ConnectivityCheckerImpl;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiServiceFactory implements Factory<ConnectivityChecker> {

  private final RetrofitModule module;

  /**
   * Source of the concrete implementation; the result of get has this provider's type, seen
   * through the ConnectivityChecker interface.
   */
  private final Provider<ConnectivityCheckerImpl> sourceProvider;

  public ApiServiceFactory(
      RetrofitModule module, Provider<ConnectivityCheckerImpl> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public ConnectivityChecker get() {
    return provideFromProviders(module, sourceProvider);
  }

  public static ApiServiceFactory create(
      RetrofitModule module, Provider<ConnectivityCheckerImpl> sourceProvider) {
    return new ApiServiceFactory(module, sourceProvider);
  }

  public static ConnectivityChecker provideFromProviders(
      RetrofitModule module, Provider<ConnectivityCheckerImpl> sourceProvider) {
    return provideChecked(module, sourceProvider.get());
  }

  public static ConnectivityChecker provideChecked(
      RetrofitModule module, ConnectivityCheckerImpl source) {
    // the module is called, but the source itself is what gets returned
    module.provideNetworkInteractor(source);
    // The null check applies to the implementation from sourceProvider, so a null there surfaces
    // as NullPointerException with this message.
    return Preconditions.checkNotNull(
        source,
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
