/*
 * Builds a FingerprintFlow from an AppLogger and a FingerprintProvider by calling the static
 * UtilModule.provideFingerprintFlow. get() asks both providers on every call and passes their
 * values to provideBiometricsFlow. Nothing is cached, and the class has no create() method, so
 * instances come from the constructor.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.core.AppLogger;
import com.fenbelix.edf.view.login.biometrics.flow.FingerprintFlow;
import com.fenbelix.edf.view.login.biometrics.flow.FingerprintProvider;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class BiometricsFlowFactory implements Factory<FingerprintFlow> {
  private final Provider<AppLogger> loggerProvider;
  private final Provider<FingerprintProvider> promptProvider;

  public BiometricsFlowFactory(Provider<AppLogger> loggerProvider, Provider<FingerprintProvider> promptProvider) {
    this.loggerProvider = loggerProvider;
    this.promptProvider = promptProvider;
  }

  @Override
  public FingerprintFlow get() {
    // get() passes the logger and the fingerprint provider that the providers give.
    return provideBiometricsFlow(loggerProvider.get(), promptProvider.get());
  }

  public static FingerprintFlow provideBiometricsFlow(AppLogger logger, FingerprintProvider prompt) {
    FingerprintFlow flow = UtilModule.provideFingerprintFlow(logger, prompt);
    // A null flow from the module throws NullPointerException here.
    Preconditions.checkNotNull(flow, "Cannot return null from a non-@Nullable @Provides method");
    return flow;
  }
}
