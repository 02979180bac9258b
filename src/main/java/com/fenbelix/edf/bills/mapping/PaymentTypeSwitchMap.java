/*
 * Translates each PaymentTypeIdUi constant into a fixed small integer, looked up by the constant's
 * ordinal, so a switch can branch on a plain int instead of the enum. The table is filled once, by
 * the static initializer, when the class first loads.
 */
package com.fenbelix.edf.bills.mapping;

import com.fenbelix.edf.domain.premise.model.contract.PaymentTypeIdUi;

public final class PaymentTypeSwitchMap {
  /**
   * The array is sized from values().length, so every ordinal is a valid index; any constant not
   * assigned below keeps the default 0, which matches no case label.
   */
  public static final int[] $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$PaymentTypeIdUi = new int[PaymentTypeIdUi.values().length];

  static {
    // Labels run from 1 to 10 in this order. For example, PREPAY always gets 8 because it is
    // indexed by its own ordinal, so reordering the enum leaves the labels unchanged.
    $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$PaymentTypeIdUi[PaymentTypeIdUi.BUDGET_DIRECT_DEBIT.ordinal()] = 1;
    $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$PaymentTypeIdUi[PaymentTypeIdUi.WHOLE_DIRECT_DEBIT_MONTHLY.ordinal()] = 2;
    $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$PaymentTypeIdUi[PaymentTypeIdUi.WHOLE_DIRECT_DEBIT_QUARTERLY.ordinal()] = 3;
    $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$PaymentTypeIdUi[PaymentTypeIdUi.WHOLE_CACHE_CHEQUE_MONTHLY.ordinal()] = 4;
    $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$PaymentTypeIdUi[PaymentTypeIdUi.WHOLE_CACHE_CHEQUE_QUARTERLY.ordinal()] = 5;
    $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$PaymentTypeIdUi[PaymentTypeIdUi.CASH_CHEQUE_MONTHLY.ordinal()] = 6;
    $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$PaymentTypeIdUi[PaymentTypeIdUi.CASH_CHEQUE_QUARTERLY.ordinal()] = 7;
    $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$PaymentTypeIdUi[PaymentTypeIdUi.PREPAY.ordinal()] = 8;
    $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$PaymentTypeIdUi[PaymentTypeIdUi.PAY_AS_YOU_GO.ordinal()] = 9;
    $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$PaymentTypeIdUi[PaymentTypeIdUi.UNKNOWN.ordinal()] = 10;
  }
}
