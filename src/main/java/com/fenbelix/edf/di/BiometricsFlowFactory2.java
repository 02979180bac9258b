/*
 * Supplies a FingerprintProvider by resolving a Context and an AppLogger from their providers and
 * passing both to BiometricsModule.createFingerprintProvider. get() goes through
 * provideBiometricsFlow, which pulls the two values, then through proxyProvideBiometricsFlow,
 * which builds the result and null-checks it.
 */
package com.fenbelix.edf.di;

import android.content.Context;
import com.fenbelix.edf.core.AppLogger;
import com.fenbelix.edf.view.login.biometrics.flow.FingerprintProvider;

public final class BiometricsFlowFactory2 implements dagger.internal.Factory<FingerprintProvider> {
  private final javax.inject.Provider<Context> contextProvider;

  /**
   * Named for a session, but it yields the AppLogger handed to the provider as its second
   * argument.
   */
  private final javax.inject.Provider<AppLogger> sessionProvider;

  public BiometricsFlowFactory2(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<AppLogger> sessionProvider) {
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public FingerprintProvider get() {
    return provideBiometricsFlow(contextProvider, sessionProvider);
  }

  public static BiometricsFlowFactory2 create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<AppLogger> sessionProvider) {
    return new BiometricsFlowFactory2(contextProvider, sessionProvider);
  }

  public static FingerprintProvider provideBiometricsFlow(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<AppLogger> sessionProvider) {
    // The Context is fetched before the logger, and each get() asks both providers again, so
    // whether values are reused depends on how those providers are bound.
    return proxyProvideBiometricsFlow(contextProvider.get(), sessionProvider.get());
  }

  public static FingerprintProvider proxyProvideBiometricsFlow(Context context,
      AppLogger session) {
    FingerprintProvider provider = BiometricsModule.createFingerprintProvider(context, session);
    // If the module method returns null, checkNotNull throws NullPointerException with this
    // message instead of returning null.
    dagger.internal.Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }
}
