/*
 * Builds static tables that turn the ordinal of a reading-related enum constant into a small case
 * number, so switch code can branch on an int instead of on the enum. Each table is sized by its
 * enum's values().length and is filled once, in the static initializer, when the class loads. Any
 * constant not listed keeps Java's default 0. The two FuelType tables hold the same mapping, while
 * the two MeterReadingButtonState tables each mark a different single constant as 1.
 */
package com.fenbelix.edf.view.dashboard.readings.widget;

import com.fenbelix.edf.fuel.ClosingMeterViewsState;
import com.fenbelix.edf.fuel.FuelType;
import com.fenbelix.edf.fuel.MeterReadCategory;
import com.fenbelix.edf.fuel.MeterReadingButtonState;

// Ordinal lookup tables used by switch statements over the reading enums.
public final class ReadingsWidgetSwitchMaps {
  /**
   * Indexed by ClosingMeterViewsState ordinals; the three constants filled below read 1, 2 and 3.
   */
  public static final int[] $SwitchMap$com$fenbelix$edf$domain$readings$model$ClosingReadingBannerState = new int[ClosingMeterViewsState.values().length];
  /**
   * The remaining tables are blank finals, so the static block must assign each of them exactly
   * once before they can be read.
   */
  public static final int[] $SwitchMap$com$fenbelix$edf$domain$readings$model$ReadingStatus;
  public static final int[] $SwitchMap$com$fenbelix$edf$domain$readings$model$FuelType;
  public static final int[] $SwitchMap$com$fenbelix$edf$domain$readings$model$FuelType$;
  public static final int[] $SwitchMap$com$fenbelix$edf$domain$readings$model$ReadingType;
  public static final int[] $SwitchMap$com$fenbelix$edf$domain$readings$model$ReadingStatus$;

  static {
    $SwitchMap$com$fenbelix$edf$domain$readings$model$ClosingReadingBannerState[ClosingMeterViewsState.SHOW_CLOSING_METER_TO_SUBMIT.ordinal()] = 1;
    $SwitchMap$com$fenbelix$edf$domain$readings$model$ClosingReadingBannerState[ClosingMeterViewsState.SHOW_CLOSING_METER_SUBMITTED.ordinal()] = 2;
    $SwitchMap$com$fenbelix$edf$domain$readings$model$ClosingReadingBannerState[ClosingMeterViewsState.HIDE.ordinal()] = 3;
    $SwitchMap$com$fenbelix$edf$domain$readings$model$ReadingStatus = new int[MeterReadingButtonState.values().length];
    // Only ENTER_OPENING_READING gets a number here; every other MeterReadingButtonState slot
    // reads 0.
    $SwitchMap$com$fenbelix$edf$domain$readings$model$ReadingStatus[MeterReadingButtonState.ENTER_OPENING_READING.ordinal()] = 1;
    $SwitchMap$com$fenbelix$edf$domain$readings$model$FuelType = new int[FuelType.values().length];
    // The locals are reused so the second FuelType table gets the same ELECTRICITY 1, GAS 2
    // values.
    FuelType electricity = FuelType.ELECTRICITY;
    $SwitchMap$com$fenbelix$edf$domain$readings$model$FuelType[electricity.ordinal()] = 1;
    FuelType gas = FuelType.GAS;
    $SwitchMap$com$fenbelix$edf$domain$readings$model$FuelType[gas.ordinal()] = 2;
    $SwitchMap$com$fenbelix$edf$domain$readings$model$FuelType$ = new int[FuelType.values().length];
    $SwitchMap$com$fenbelix$edf$domain$readings$model$FuelType$[electricity.ordinal()] = 1;
    $SwitchMap$com$fenbelix$edf$domain$readings$model$FuelType$[gas.ordinal()] = 2;
    $SwitchMap$com$fenbelix$edf$domain$readings$model$ReadingType = new int[MeterReadCategory.values().length];
    $SwitchMap$com$fenbelix$edf$domain$readings$model$ReadingType[MeterReadCategory.ACTUAL.ordinal()] = 1;
    $SwitchMap$com$fenbelix$edf$domain$readings$model$ReadingType[MeterReadCategory.CUSTOMER.ordinal()] = 2;
    $SwitchMap$com$fenbelix$edf$domain$readings$model$ReadingType[MeterReadCategory.ESTIMATED.ordinal()] = 3;
    $SwitchMap$com$fenbelix$edf$domain$readings$model$ReadingStatus$ = new int[MeterReadingButtonState.values().length];
    // In this table 1 means UP_TO_DATE, while in the first MeterReadingButtonState table 1 means
    // ENTER_OPENING_READING.
    $SwitchMap$com$fenbelix$edf$domain$readings$model$ReadingStatus$[MeterReadingButtonState.UP_TO_DATE.ordinal()] = 1;
  }
}
