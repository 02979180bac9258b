/*
 * Maps each MeterReadStatusLocal ordinal to a case number: LIVE 1, OPENING 2, UNKNOWN 3, CLOSING
 * 4.
 */
package com.fenbelix.edf.contract.mapper2;

import com.fenbelix.edf.domain.premise.model.contract.MeterReadStatusLocal;

// Ordinal-to-case table for a switch over MeterReadStatusLocal.
public final class MeterReadStatusSwitchMap {
  /**
   * The numbers follow the order of the assignments, so UNKNOWN gets 3 ahead of CLOSING at 4;
   * constants not listed keep 0, and the length tracks values().length.
   */
  public static final int[] $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$MeterReadStatusLocal = new int[MeterReadStatusLocal.values().length];

  static {
    $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$MeterReadStatusLocal[MeterReadStatusLocal.LIVE.ordinal()] = 1;
    $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$MeterReadStatusLocal[MeterReadStatusLocal.OPENING.ordinal()] = 2;
    $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$MeterReadStatusLocal[MeterReadStatusLocal.UNKNOWN.ordinal()] = 3;
    $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$MeterReadStatusLocal[MeterReadStatusLocal.CLOSING.ordinal()] = 4;
  }
}
