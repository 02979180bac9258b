/*
 * Maps each ClientType ordinal to a case number (RESIDENTIAL 1, BUSINESS 2, NONE 3) in a table
 * filled once at class load. A constant not listed keeps 0 and takes the default branch.
 */
package com.fenbelix.edf.view.registration.first;

import com.fenbelix.edf.domain.registration.ClientType;

/**
 * Ordinal lookup table used by switches over {@link ClientType}.
 */
public final class ClientTypeSwitchMap {
    public static final int[] $SwitchMap$com$fenbelix$edf$domain$registration$ClientType = new int[ClientType.values().length];

    static {
        $SwitchMap$com$fenbelix$edf$domain$registration$ClientType[ClientType.RESIDENTIAL.ordinal()] = 1;
        $SwitchMap$com$fenbelix$edf$domain$registration$ClientType[ClientType.BUSINESS.ordinal()] = 2;
        $SwitchMap$com$fenbelix$edf$domain$registration$ClientType[ClientType.NONE.ordinal()] = 3;
    }
}
