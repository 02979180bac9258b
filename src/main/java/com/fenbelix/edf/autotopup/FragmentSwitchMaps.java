/*
 * Four AutoTopUpSource constants get case numbers 1 to 4 at their ordinals. The array is sized
 * from values().length, so any constant not listed here keeps 0.
 */
package com.fenbelix.edf.autotopup;

/**
 * Ordinal lookup table for switches over PAYG screens.
 */
public final class FragmentSwitchMaps {
    public static final int[] $SwitchMap$com$fenbelix$edf$ui$payg$autotopup$PaygScreen = new int[AutoTopUpSource.values().length];

    static {
        $SwitchMap$com$fenbelix$edf$ui$payg$autotopup$PaygScreen[AutoTopUpSource.MANAGE_FUEL_FRAGMENT.ordinal()] = 1;
        $SwitchMap$com$fenbelix$edf$ui$payg$autotopup$PaygScreen[AutoTopUpSource.TURN_OFF_LBA_CONFIRMATION_FRAGMENT.ordinal()] = 2;
        $SwitchMap$com$fenbelix$edf$ui$payg$autotopup$PaygScreen[AutoTopUpSource.AUTO_TOPUP_FRAGMENT.ordinal()] = 3;
        $SwitchMap$com$fenbelix$edf$ui$payg$autotopup$PaygScreen[AutoTopUpSource.HOME_FRAGMENT.ordinal()] = 4;
    }
}
