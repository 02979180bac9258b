/*
 * Holds two ordinal-to-case tables over SubmittedState, filled once when the class loads, so that
 * two switches can each use their own numbering. The first table gives cases only to SUBMITTED,
 * OUTSORTED and BILLABLE. UNKNOWN and any other constant stay at 0 and reach the default branch.
 */
package com.fenbelix.edf.view.readconfirmation;

import com.fenbelix.edf.view.dashboard.readings.model.SubmittedState;

/**
 * Ordinal lookup tables used by switches over {@link SubmittedState}.
 */
public final class SubmittedStateSwitchMap {
    public static final int[] $SwitchMap$com$fenbelix$edf$view$dashboard$readings$model$SubmittedState = new int[SubmittedState.values().length];
    public static final int[] $SwitchMap$com$fenbelix$edf$view$dashboard$readings$model$SubmittedState$;

    static {
        SubmittedState submitted = SubmittedState.SUBMITTED;
        $SwitchMap$com$fenbelix$edf$view$dashboard$readings$model$SubmittedState[submitted.ordinal()] = 1;
        SubmittedState outsorted = SubmittedState.OUTSORTED;
        $SwitchMap$com$fenbelix$edf$view$dashboard$readings$model$SubmittedState[outsorted.ordinal()] = 2;
        SubmittedState billable = SubmittedState.BILLABLE;
        $SwitchMap$com$fenbelix$edf$view$dashboard$readings$model$SubmittedState[billable.ordinal()] = 3;
        // The second table numbers the constants in a different order (SUBMITTED 1, BILLABLE 2,
        // OUTSORTED 3) and also covers UNKNOWN as 4. A case number from one array must therefore
        // never be read against the other.
        $SwitchMap$com$fenbelix$edf$view$dashboard$readings$model$SubmittedState$ = new int[SubmittedState.values().length];
        $SwitchMap$com$fenbelix$edf$view$dashboard$readings$model$SubmittedState$[submitted.ordinal()] = 1;
        $SwitchMap$com$fenbelix$edf$view$dashboard$readings$model$SubmittedState$[billable.ordinal()] = 2;
        $SwitchMap$com$fenbelix$edf$view$dashboard$readings$model$SubmittedState$[outsorted.ordinal()] = 3;
        $SwitchMap$com$fenbelix$edf$view$dashboard$readings$model$SubmittedState$[SubmittedState.UNKNOWN.ordinal()] = 4;
    }
}
