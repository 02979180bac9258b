/*
 * Provides two lookup tables indexed by FingerprintResult ordinals and built together when the
 * class loads. Each gives SUCCESS case 1 and CANCEL case 2. Any other constant stays at 0, so a
 * switch using either table sends it to the default branch.
 */
package com.fenbelix.edf.view.secondarynav.preferences.biometricsprefs;

import com.fenbelix.edf.view.login.biometrics.flow.FingerprintResult;

/**
 * Ordinal lookup tables used by switches over {@link BiometricsResult}.
 */
public final class BiometricsFlowSwitchMap {
    public static final int[] $SwitchMap$com$fenbelix$edf$view$login$biometrics$flow$BiometricsResult = new int[FingerprintResult.values().length];
    public static final int[] $SwitchMap$com$fenbelix$edf$view$login$biometrics$flow$BiometricsResult$;

    static {
        FingerprintResult success = FingerprintResult.SUCCESS;
        $SwitchMap$com$fenbelix$edf$view$login$biometrics$flow$BiometricsResult[success.ordinal()] = 1;
        FingerprintResult cancel = FingerprintResult.CANCEL;
        $SwitchMap$com$fenbelix$edf$view$login$biometrics$flow$BiometricsResult[cancel.ordinal()] = 2;
        // This is a separate array with identical entries, so each switch reads its own table.
        $SwitchMap$com$fenbelix$edf$view$login$biometrics$flow$BiometricsResult$ = new int[FingerprintResult.values().length];
        $SwitchMap$com$fenbelix$edf$view$login$biometrics$flow$BiometricsResult$[success.ordinal()] = 1;
        $SwitchMap$com$fenbelix$edf$view$login$biometrics$flow$BiometricsResult$[cancel.ordinal()] = 2;
    }
}
