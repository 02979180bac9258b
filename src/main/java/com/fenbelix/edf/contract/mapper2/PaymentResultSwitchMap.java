/*
 * Maps each TopUpTransactionStatus ordinal to a case number: SUCCESS 1, PENDING_NO_UTRN 2,
 * PENDING_UTRN 3, FAILED 4.
 */
package com.fenbelix.edf.contract.mapper2;

import com.fenbelix.edf.topup.local.TopUpTransactionStatus;

// Ordinal-to-case table for a switch over PaymentResult.
public final class PaymentResultSwitchMap {
  /**
   * The field is named after PaymentResult, but its slots are indexed by TopUpTransactionStatus
   * ordinals and sized from that enum's values().
   */
  public static final int[] $SwitchMap$com$fenbelix$edf$data$payment$model$PaymentResult = new int[TopUpTransactionStatus.values().length];

  static {
    $SwitchMap$com$fenbelix$edf$data$payment$model$PaymentResult[TopUpTransactionStatus.SUCCESS.ordinal()] = 1;
    $SwitchMap$com$fenbelix$edf$data$payment$model$PaymentResult[TopUpTransactionStatus.PENDING_NO_UTRN.ordinal()] = 2;
    $SwitchMap$com$fenbelix$edf$data$payment$model$PaymentResult[TopUpTransactionStatus.PENDING_UTRN.ordinal()] = 3;
    $SwitchMap$com$fenbelix$edf$data$payment$model$PaymentResult[TopUpTransactionStatus.FAILED.ordinal()] = 4;
  }
}
