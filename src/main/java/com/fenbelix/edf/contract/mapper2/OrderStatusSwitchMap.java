/*
 * Maps each OrderStatusLocal ordinal to a case number: APPOINTMENT_CONFIRMED 1,
 * APPOINTMENT_BOOKING_ELIGIBLE 2, APPOINTMENT_RESCHEDULED 3, UNKNOWN 4.
 */
package com.fenbelix.edf.contract.mapper2;

import com.fenbelix.edf.domain.premise.model.contract.OrderStatusLocal;

// Ordinal-to-case table for a switch over OrderStatusLocal.
public final class OrderStatusSwitchMap {
  /**
   * UNKNOWN has an explicit number, 4, so only constants missing from the static block stay at 0;
   * the length follows values().length.
   */
  public static final int[] $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$OrderStatusLocal = new int[OrderStatusLocal.values().length];

  static {
    $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$OrderStatusLocal[OrderStatusLocal.APPOINTMENT_CONFIRMED.ordinal()] = 1;
    $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$OrderStatusLocal[OrderStatusLocal.APPOINTMENT_BOOKING_ELIGIBLE.ordinal()] = 2;
    $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$OrderStatusLocal[OrderStatusLocal.APPOINTMENT_RESCHEDULED.ordinal()] = 3;
    $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$OrderStatusLocal[OrderStatusLocal.UNKNOWN.ordinal()] = 4;
  }
}
