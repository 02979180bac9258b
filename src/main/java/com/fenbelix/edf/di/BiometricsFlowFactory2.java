package com.fenbelix.edf.di;

import android.content.Context;
import com.fenbelix.edf.core.AppLogger;
import com.fenbelix.edf.view.login.biometrics.flow.FingerprintProvider;

/**
 * Builds the FingerprintProvider from a Context and an AppLogger through the static
 * BiometricsModule method.
 */
public final class BiometricsFlowFactory2 implements h.b.c<FingerprintProvider> {
  private final j.a.a<Context> contextProvider;

  /**
   * Despite the field name, this supplies an AppLogger, not a session.
   */
  private final j.a.a<AppLogger> sessionProvider;

  public BiometricsFlowFactory2(j.a.a<Context> contextProvider,
      j.a.a<AppLogger> sessionProvider) {
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public FingerprintProvider get() {
    return provideBiometricsFlow(contextProvider, sessionProvider);
  }

  public static BiometricsFlowFactory2 create(j.a.a<Context> contextProvider,
      j.a.a<AppLogger> sessionProvider) {
    return new BiometricsFlowFactory2(contextProvider, sessionProvider);
  }

  public static FingerprintProvider provideBiometricsFlow(j.a.a<Context> contextProvider,
      j.a.a<AppLogger> sessionProvider) {
    // Both providers are resolved on every get, so each call yields a provider from freshly
    // obtained inputs.
    return proxyProvideBiometricsFlow(contextProvider.get(), sessionProvider.get());
  }

  public static FingerprintProvider proxyProvideBiometricsFlow(Context context,
      AppLogger session) {
    FingerprintProvider provider = BiometricsModule.provideFingerprintProvider(context, session);
    // Throws instead of returning null to injection sites.
    h.b.f_2.c(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }
}
