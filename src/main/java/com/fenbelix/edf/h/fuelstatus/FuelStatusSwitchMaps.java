/*
 * Fills one FuelType table and one AutoTopUpStatus table, both indexed by ordinal and sized from
 * values().length. The FuelType array is created at its declaration and filled first. The status
 * array is created later in the static block, which is the only assignment of that final field.
 */
package com.fenbelix.edf.h.fuelstatus;

import com.fenbelix.edf.topup.status2.AutoTopUpStatus;
import com.fenbelix.edf.fuel.FuelType;

/**
 * Ordinal lookup tables for switches over fuel types and payment statuses.
 */
public final class FuelStatusSwitchMaps {
    public static final int[] $SwitchMap$com$fenbelix$edf$ui$common$model$FuelType = new int[FuelType.values().length];
    public static final int[] $SwitchMap$com$fenbelix$edf$domain$payment$model$PaymentStatus;

    static {
        $SwitchMap$com$fenbelix$edf$ui$common$model$FuelType[FuelType.ELECTRICITY.ordinal()] = 1;
        $SwitchMap$com$fenbelix$edf$ui$common$model$FuelType[FuelType.GAS.ordinal()] = 2;
        $SwitchMap$com$fenbelix$edf$domain$payment$model$PaymentStatus = new int[AutoTopUpStatus.values().length];
        // Here FAILURE reads 1 and PENDING_WITH_ACTION reads 4, the reverse of
        // PaymentStatusSwitchMaps, so these numbers only match a switch that reads this table.
        $SwitchMap$com$fenbelix$edf$domain$payment$model$PaymentStatus[AutoTopUpStatus.FAILURE.ordinal()] = 1;
        $SwitchMap$com$fenbelix$edf$domain$payment$model$PaymentStatus[AutoTopUpStatus.SUCCESS_WITHOUT_BALANCE.ordinal()] = 2;
        $SwitchMap$com$fenbelix$edf$domain$payment$model$PaymentStatus[AutoTopUpStatus.SUCCESS_WITH_BALANCE.ordinal()] = 3;
        $SwitchMap$com$fenbelix$edf$domain$payment$model$PaymentStatus[AutoTopUpStatus.PENDING_WITH_ACTION.ordinal()] = 4;
    }
}
