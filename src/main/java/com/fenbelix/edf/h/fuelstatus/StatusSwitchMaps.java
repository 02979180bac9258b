/*
 * Builds two AutoTopUpStatus tables with the same contents: four statuses numbered 1 to 4 at their
 * ordinals, with every other constant left at 0. Each table is its own array, so one can be read
 * or changed without affecting the other.
 */
package com.fenbelix.edf.h.fuelstatus;

import com.fenbelix.edf.topup.status2.AutoTopUpStatus;

public final class StatusSwitchMaps {
    public static final int[] $SwitchMap$com$fenbelix$edf$domain$payment$model$PaymentStatus = new int[AutoTopUpStatus.values().length];
    public static final int[] $SwitchMap$com$fenbelix$edf$domain$payment$model$PaymentStatus$;

    static {
        // Holding each constant in a local lets the second table reuse the same constants, so both
        // tables set the same four slots.
        AutoTopUpStatus successWithBalance = AutoTopUpStatus.SUCCESS_WITH_BALANCE;
        $SwitchMap$com$fenbelix$edf$domain$payment$model$PaymentStatus[successWithBalance.ordinal()] = 1;
        AutoTopUpStatus successWithoutBalance = AutoTopUpStatus.SUCCESS_WITHOUT_BALANCE;
        $SwitchMap$com$fenbelix$edf$domain$payment$model$PaymentStatus[successWithoutBalance.ordinal()] = 2;
        AutoTopUpStatus pendingWithAction = AutoTopUpStatus.PENDING_WITH_ACTION;
        $SwitchMap$com$fenbelix$edf$domain$payment$model$PaymentStatus[pendingWithAction.ordinal()] = 3;
        AutoTopUpStatus failure = AutoTopUpStatus.FAILURE;
        $SwitchMap$com$fenbelix$edf$domain$payment$model$PaymentStatus[failure.ordinal()] = 4;
        // This array is also sized from values().length, so it covers every ordinal even if
        // AutoTopUpStatus gains constants; any new constant would read 0 in both tables.
        $SwitchMap$com$fenbelix$edf$domain$payment$model$PaymentStatus$ = new int[AutoTopUpStatus.values().length];
        $SwitchMap$com$fenbelix$edf$domain$payment$model$PaymentStatus$[successWithBalance.ordinal()] = 1;
        $SwitchMap$com$fenbelix$edf$domain$payment$model$PaymentStatus$[successWithoutBalance.ordinal()] = 2;
        $SwitchMap$com$fenbelix$edf$domain$payment$model$PaymentStatus$[pendingWithAction.ordinal()] = 3;
        $SwitchMap$com$fenbelix$edf$domain$payment$model$PaymentStatus$[failure.ordinal()] = 4;
    }
}
