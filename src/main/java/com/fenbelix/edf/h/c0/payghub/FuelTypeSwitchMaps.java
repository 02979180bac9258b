/*
 * One FuelType table indexed by ordinal: ELECTRICITY reads 1, GAS reads 2, and any other constant
 * reads 0.
 */
package com.fenbelix.edf.h.c0.payghub;

import com.fenbelix.edf.fuel.FuelType;

public final class FuelTypeSwitchMaps {
    public static final int[] $SwitchMap$com$fenbelix$edf$ui$common$model$FuelType = new int[FuelType.values().length];

    static {
        $SwitchMap$com$fenbelix$edf$ui$common$model$FuelType[FuelType.ELECTRICITY.ordinal()] = 1;
        $SwitchMap$com$fenbelix$edf$ui$common$model$FuelType[FuelType.GAS.ordinal()] = 2;
    }
}
