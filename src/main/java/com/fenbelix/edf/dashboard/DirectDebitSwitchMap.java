/*
 * Holds two lookup tables that turn enum constants into case numbers. PaymentMethod CC and DD map
 * to 1 and 2, and PaygType PAYG, PAYG_MIXED and PAYG_UNKNOWN map to 1 through 3.
 */
package com.fenbelix.edf.dashboard;

import com.fenbelix.edf.bills.mapping.PaymentMethod;
import com.fenbelix.edf.payg.PaygType;

// Maps enum ordinals to switch case indexes.
public final class DirectDebitSwitchMap {
    public static final int[] $SwitchMap$com$fenbelix$edf$core$payment$model$PaymentMethodType = new int[PaymentMethod.values().length];
    public static final int[] $SwitchMap$com$fenbelix$edf$core$premise$model$PaygType;

    static {
        $SwitchMap$com$fenbelix$edf$core$payment$model$PaymentMethodType[PaymentMethod.CC.ordinal()] = 1;
        $SwitchMap$com$fenbelix$edf$core$payment$model$PaymentMethodType[PaymentMethod.DD.ordinal()] = 2;
        // This table is a blank final, so it is sized and filled here. Any PaygType not listed,
        // such as NOT_PAYG, stays 0.
        $SwitchMap$com$fenbelix$edf$core$premise$model$PaygType = new int[PaygType.values().length];
        $SwitchMap$com$fenbelix$edf$core$premise$model$PaygType[PaygType.PAYG.ordinal()] = 1;
        $SwitchMap$com$fenbelix$edf$core$premise$model$PaygType[PaygType.PAYG_MIXED.ordinal()] = 2;
        $SwitchMap$com$fenbelix$edf$core$premise$model$PaygType[PaygType.PAYG_UNKNOWN.ordinal()] = 3;
    }
}
