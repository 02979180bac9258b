/*
 * Holds one lookup table that turns a PaygType constant into a case number. PAYG, PAYG_MIXED,
 * NOT_PAYG and PAYG_UNKNOWN map to 1 through 4, and any other constant reads 0.
 */
package com.fenbelix.edf.di.payment;

import com.fenbelix.edf.payg.PaygType;

// Maps enum ordinals to switch case indexes.
public final class PaymentTypeSwitchMap {
    public static final int[] $SwitchMap$com$fenbelix$edf$core$premise$model$PaygType = new int[PaygType.values().length];

    static {
        $SwitchMap$com$fenbelix$edf$core$premise$model$PaygType[PaygType.PAYG.ordinal()] = 1;
        $SwitchMap$com$fenbelix$edf$core$premise$model$PaygType[PaygType.PAYG_MIXED.ordinal()] = 2;
        $SwitchMap$com$fenbelix$edf$core$premise$model$PaygType[PaygType.NOT_PAYG.ordinal()] = 3;
        $SwitchMap$com$fenbelix$edf$core$premise$model$PaygType[PaygType.PAYG_UNKNOWN.ordinal()] = 4;
    }
}
