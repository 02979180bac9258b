package com.fenbelix.edf.view.dashboard.readings;

import com.fenbelix.edf.domain.model.meter.MeterType;

/**
 * Labels 1 to 4 follow the enum constants listed below; a meter type not listed maps to zero.
 */
public final class ReadingTypeSwitchMap {

  // Maps meter type ordinals to switch case labels.
  public static final int[] $SwitchMap$com$fenbelix$edf$domain$model$meter$MeterType = new int[MeterType.values().length];

  static {
    $SwitchMap$com$fenbelix$edf$domain$model$meter$MeterType[MeterType.SMART.ordinal()] = 1;
    $SwitchMap$com$fenbelix$edf$domain$model$meter$MeterType[MeterType.NON_SMART.ordinal()] = 2;
    $SwitchMap$com$fenbelix$edf$domain$model$meter$MeterType[MeterType.SMART_AND_NON_SMART.ordinal()] = 3;
    $SwitchMap$com$fenbelix$edf$domain$model$meter$MeterType[MeterType.MULTI_MPAN.ordinal()] = 4;
  }
}
