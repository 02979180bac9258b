/*
 * Builds a BiometricStore from SharedPreferences and a FingerprintProvider through
 * AppModule.provideBiometricSettingsStore. get() hands the module and both providers to
 * provideSecureStore, which resolves the preferences before the FingerprintProvider. It then calls
 * proxyProvideSecureStore, which calls the module and throws NullPointerException on a null store.
 */
package com.fenbelix.edf.di;

import android.content.SharedPreferences;
import com.fenbelix.edf.biometric.BiometricStore;
import com.fenbelix.edf.view.login.biometrics.flow.FingerprintProvider;

public final class SecureStoreFactory implements dagger.internal.Factory<BiometricStore> {
  private final AppModule module;

  private final javax.inject.Provider<SharedPreferences> preferencesProvider;

  /**
   * Kept unresolved, so no FingerprintProvider is requested until get() runs.
   */
  private final javax.inject.Provider<FingerprintProvider> biometricsFlowProvider;

  public SecureStoreFactory(AppModule module, javax.inject.Provider<SharedPreferences> preferencesProvider,
      javax.inject.Provider<FingerprintProvider> biometricsFlowProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.biometricsFlowProvider = biometricsFlowProvider;
  }

  @Override
  public BiometricStore get() {
    return provideSecureStore(module, preferencesProvider, biometricsFlowProvider);
  }

  public static SecureStoreFactory create(AppModule module,
      javax.inject.Provider<SharedPreferences> preferencesProvider,
      javax.inject.Provider<FingerprintProvider> biometricsFlowProvider) {
    return new SecureStoreFactory(module, preferencesProvider, biometricsFlowProvider);
  }

  public static BiometricStore provideSecureStore(AppModule module,
      javax.inject.Provider<SharedPreferences> preferencesProvider,
      javax.inject.Provider<FingerprintProvider> biometricsFlowProvider) {
    // Preferences are fetched first; if that provider throws, the FingerprintProvider is never
    // requested.
    return proxyProvideSecureStore(module, preferencesProvider.get(), biometricsFlowProvider.get());
  }

  public static BiometricStore proxyProvideSecureStore(AppModule instance,
      SharedPreferences preferences, FingerprintProvider biometricsFlow) {
    BiometricStore store = instance.provideBiometricSettingsStore(preferences, biometricsFlow);
    // A null from provideBiometricSettingsStore fails here with NullPointerException instead of
    // reaching callers of get().
    dagger.internal.Preconditions.checkNotNull(store, "Cannot return null from a non-@Nullable @Provides method");
    return store;
  }
}
