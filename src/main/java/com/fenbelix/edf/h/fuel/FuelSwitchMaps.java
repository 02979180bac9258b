/*
 * Builds three FuelType tables with the same contents, each indexed by ordinal with ELECTRICITY at
 * 1 and GAS at 2. The arrays are distinct objects, so a write into one of these public arrays
 * leaves the other two unchanged.
 */
package com.fenbelix.edf.h.fuel;

import com.fenbelix.edf.fuel.FuelType;

/**
 * Ordinal lookup tables for switches over fuel types.
 */
public final class FuelSwitchMaps {
    public static final int[] $SwitchMap$com$fenbelix$edf$ui$common$model$FuelType = new int[FuelType.values().length];
    public static final int[] $SwitchMap$com$fenbelix$edf$ui$common$model$FuelType$;
    public static final int[] $SwitchMap$com$fenbelix$edf$ui$common$model$FuelType$$;

    static {
        // The constants are read once into locals, and the later two tables reuse them, so all
        // three tables set the same slots.
        FuelType electricity = FuelType.ELECTRICITY;
        $SwitchMap$com$fenbelix$edf$ui$common$model$FuelType[electricity.ordinal()] = 1;
        FuelType gas = FuelType.GAS;
        $SwitchMap$com$fenbelix$edf$ui$common$model$FuelType[gas.ordinal()] = 2;
        $SwitchMap$com$fenbelix$edf$ui$common$model$FuelType$ = new int[FuelType.values().length];
        $SwitchMap$com$fenbelix$edf$ui$common$model$FuelType$[electricity.ordinal()] = 1;
        $SwitchMap$com$fenbelix$edf$ui$common$model$FuelType$[gas.ordinal()] = 2;
        $SwitchMap$com$fenbelix$edf$ui$common$model$FuelType$$ = new int[FuelType.values().length];
        $SwitchMap$com$fenbelix$edf$ui$common$model$FuelType$$[electricity.ordinal()] = 1;
        $SwitchMap$com$fenbelix$edf$ui$common$model$FuelType$$[gas.ordinal()] = 2;
    }
}
