/*
 * Lookup table, built at class initialisation, that turns a MeterMix constant's ordinal into a
 * switch case number.
 */
package com.fenbelix.edf.view.dashboard.readings;

import com.fenbelix.edf.fuel.MeterMix;

public final class ReadingTypeSwitchMap {

  // Maps meter type ordinals to switch case labels.
  public static final int[] $SwitchMap$com$fenbelix$edf$domain$model$meter$MeterType = new int[MeterMix.values().length];

  static {
    // SMART gives 1, NON_SMART 2, SMART_AND_NON_SMART 3 and MULTI_MPAN 4; ordinals not set here
    // stay 0.
    $SwitchMap$com$fenbelix$edf$domain$model$meter$MeterType[MeterMix.SMART.ordinal()] = 1;
    $SwitchMap$com$fenbelix$edf$domain$model$meter$MeterType[MeterMix.NON_SMART.ordinal()] = 2;
    $SwitchMap$com$fenbelix$edf$domain$model$meter$MeterType[MeterMix.SMART_AND_NON_SMART.ordinal()] = 3;
    $SwitchMap$com$fenbelix$edf$domain$model$meter$MeterType[MeterMix.MULTI_MPAN.ordinal()] = 4;
  }
}
