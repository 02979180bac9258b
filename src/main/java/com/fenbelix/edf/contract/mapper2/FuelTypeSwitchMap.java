/*
 * Maps each FuelTypeLocal ordinal to a case number, ELECTRICITY to 1 and GAS to 2; any other
 * constant keeps the array default 0, which matches neither case.
 */
package com.fenbelix.edf.contract.mapper2;

import com.fenbelix.edf.domain.premise.model.contract.FuelTypeLocal;

// Ordinal-to-case table for a switch over FuelTypeLocal.
public final class FuelTypeSwitchMap {
  public static final int[] $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$FuelTypeLocal = new int[FuelTypeLocal.values().length];

  static {
    $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$FuelTypeLocal[FuelTypeLocal.ELECTRICITY.ordinal()] = 1;
    $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$FuelTypeLocal[FuelTypeLocal.GAS.ordinal()] = 2;
  }
}
