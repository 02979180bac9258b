/*
 * One AutoTopUpStatus table indexed by ordinal, filled once at class initialisation with case
 * numbers 1 to 4, while any other constant keeps 0. Other tables number these statuses
 * differently, so these values only fit a switch that reads this array.
 */
package com.fenbelix.edf.autotopup;

import com.fenbelix.edf.topup.status2.AutoTopUpStatus;

public final class PaymentStatusSwitchMaps {
    public static final int[] $SwitchMap$com$fenbelix$edf$domain$payment$model$PaymentStatus = new int[AutoTopUpStatus.values().length];

    static {
        $SwitchMap$com$fenbelix$edf$domain$payment$model$PaymentStatus[AutoTopUpStatus.SUCCESS_WITH_BALANCE.ordinal()] = 1;
        $SwitchMap$com$fenbelix$edf$domain$payment$model$PaymentStatus[AutoTopUpStatus.SUCCESS_WITHOUT_BALANCE.ordinal()] = 2;
        $SwitchMap$com$fenbelix$edf$domain$payment$model$PaymentStatus[AutoTopUpStatus.PENDING_WITH_ACTION.ordinal()] = 3;
        $SwitchMap$com$fenbelix$edf$domain$payment$model$PaymentStatus[AutoTopUpStatus.FAILURE.ordinal()] = 4;
    }
}
