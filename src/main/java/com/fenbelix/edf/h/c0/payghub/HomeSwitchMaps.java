/*
 * Builds two separate tables indexed by ordinal, one over PaygDestination and one over FuelType.
 * Each is sized from its enum's values().length, so every ordinal is a valid index.
 */
package com.fenbelix.edf.h.c0.payghub;

import com.fenbelix.edf.fuel.FuelType;

/**
 * Ordinal lookup tables for switches over home actions and fuel types.
 */
public final class HomeSwitchMaps {
    /**
     * Only HOME_TOPUP and HOME_UPDATE_AUTO_TOPUP_CARD get nonzero numbers here; every other
     * PaygDestination slot is left at 0.
     */
    public static final int[] $SwitchMap$com$fenbelix$edf$ui$payg$payghub$HomeAction = new int[PaygDestination.values().length];
    public static final int[] $SwitchMap$com$fenbelix$edf$ui$common$model$FuelType;

    static {
        $SwitchMap$com$fenbelix$edf$ui$payg$payghub$HomeAction[PaygDestination.HOME_TOPUP.ordinal()] = 1;
        $SwitchMap$com$fenbelix$edf$ui$payg$payghub$HomeAction[PaygDestination.HOME_UPDATE_AUTO_TOPUP_CARD.ordinal()] = 2;
        $SwitchMap$com$fenbelix$edf$ui$common$model$FuelType = new int[FuelType.values().length];
        $SwitchMap$com$fenbelix$edf$ui$common$model$FuelType[FuelType.ELECTRICITY.ordinal()] = 1;
        $SwitchMap$com$fenbelix$edf$ui$common$model$FuelType[FuelType.GAS.ordinal()] = 2;
    }
}
