/*
 * Builds ConnectivityCheckerImpl objects around the Android ConnectivityManager taken from an
 * injected Provider. The provider is stored unresolved and asked for its value only when get runs.
 * Each get call creates a separate checker.
 */
package com.fenbelix.edf.network;

import android.net.ConnectivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkInfoFactory implements Factory<ConnectivityCheckerImpl> {

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  public NetworkInfoFactory(Provider<ConnectivityManager> connectivityManagerProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  public static NetworkInfoFactory create(
      Provider<ConnectivityManager> connectivityManagerProvider) {
    return new NetworkInfoFactory(connectivityManagerProvider);
  }

  public static ConnectivityCheckerImpl provideInstance(
      Provider<ConnectivityManager> connectivityManagerProvider) {
    // Static, so a caller can build a checker from any provider without a factory instance.
    return new ConnectivityCheckerImpl(connectivityManagerProvider.get());
  }

  @Override
  public ConnectivityCheckerImpl get() {
    return provideInstance(connectivityManagerProvider);
  }
}
