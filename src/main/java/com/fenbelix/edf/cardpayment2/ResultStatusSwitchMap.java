/*
 * Numbers three PaymentOutcome constants in a table indexed by ordinal: SUCCESS as 1,
 * LOG_ONLY_FAILURE as 2 and NON_FATAL_FAILURE as 3.
 */
package com.fenbelix.edf.cardpayment2;

import com.fenbelix.edf.adhoc.model.PaymentOutcome;

/**
 * Ordinal lookup table for switches over {@link ResultStatus}.
 */
public final class ResultStatusSwitchMap {
  /**
   * Has one slot per PaymentOutcome constant. Any constant not assigned below stays 0.
   */
  public static final int[] $SwitchMap$com$fenbelix$edf$core$payg$result$ResultStatus = new int[PaymentOutcome.values().length];

  static {
    $SwitchMap$com$fenbelix$edf$core$payg$result$ResultStatus[PaymentOutcome.SUCCESS.ordinal()] = 1;
    $SwitchMap$com$fenbelix$edf$core$payg$result$ResultStatus[PaymentOutcome.LOG_ONLY_FAILURE.ordinal()] = 2;
    $SwitchMap$com$fenbelix$edf$core$payg$result$ResultStatus[PaymentOutcome.NON_FATAL_FAILURE.ordinal()] = 3;
  }
}
