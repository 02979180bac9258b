package com.fenbelix.edf.di;

import com.fenbelix.edf.core.AppLogger;
import com.fenbelix.edf.view.login.biometrics.flow.FingerprintFlow;
import com.fenbelix.edf.view.login.biometrics.flow.FingerprintProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a FingerprintFlow through UtilModule from a logger and a FingerprintProvider.
 */
public final class BiometricsFlowFactory implements Factory<FingerprintFlow> {
  @Override
  public FingerprintFlow get() {
    // get() passes null for both the logger and the provider.
    return provideBiometricsFlow(null, null);
  }

  public static FingerprintFlow provideBiometricsFlow(AppLogger logger, FingerprintProvider prompt) {
    FingerprintFlow flow = UtilModule.provideFingerprintFlow(logger, prompt);
    // Throws when the module returns null.
    Preconditions.checkNotNull(flow, "Cannot return null from a non-@Nullable @Provides method");
    return flow;
  }
}
