/*
 * Holds two lookup tables, each indexed by a PaymentTypeIdLocal ordinal and giving a case number
 * from 1 to 9, both filled once when the class initialises. The two tables agree on
 * BUDGET_DIRECT_DEBIT, WHOLE_DIRECT_DEBIT_MONTHLY, PREPAY, PAY_AS_YOU_GO and
 * CASH_CHEQUE_QUARTERLY, but number four other constants differently. Any constant not assigned
 * here, such as UNKNOWN, keeps the array default 0, which matches none of the case numbers.
 */
package com.fenbelix.edf.account.selection;

import com.fenbelix.edf.domain.premise.model.contract.PaymentTypeIdLocal;

// Ordinal-to-case tables for two switches over PaymentTypeIdLocal with different case orders.
public final class PaymentTypeSwitchMap {
  /**
   * Sized from values().length, so every constant has a slot, and any constant not listed below is
   * left at 0.
   */
  public static final int[] $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$PaymentTypeIdLocal = new int[PaymentTypeIdLocal.values().length];

  /**
   * Declared without a value and assigned in the static block after the first table is filled, so
   * it can reuse the same enum locals.
   */
  public static final int[] $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$PaymentTypeIdLocal$;

  static {
    // The locals local to local8 keep each constant so the second table can be filled from the
    // same references.
    PaymentTypeIdLocal local = PaymentTypeIdLocal.BUDGET_DIRECT_DEBIT;
    $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$PaymentTypeIdLocal[local.ordinal()] = 1;
    PaymentTypeIdLocal local1 = PaymentTypeIdLocal.WHOLE_DIRECT_DEBIT_MONTHLY;
    $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$PaymentTypeIdLocal[local1.ordinal()] = 2;
    PaymentTypeIdLocal local2 = PaymentTypeIdLocal.WHOLE_DIRECT_DEBIT_QUARTERLY;
    $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$PaymentTypeIdLocal[local2.ordinal()] = 3;
    PaymentTypeIdLocal local3 = PaymentTypeIdLocal.WHOLE_CACHE_CHEQUE_MONTHLY;
    $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$PaymentTypeIdLocal[local3.ordinal()] = 4;
    PaymentTypeIdLocal local4 = PaymentTypeIdLocal.WHOLE_CACHE_CHEQUE_QUARTERLY;
    $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$PaymentTypeIdLocal[local4.ordinal()] = 5;
    PaymentTypeIdLocal local5 = PaymentTypeIdLocal.CASH_CHEQUE_MONTHLY;
    $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$PaymentTypeIdLocal[local5.ordinal()] = 6;
    PaymentTypeIdLocal local6 = PaymentTypeIdLocal.PREPAY;
    $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$PaymentTypeIdLocal[local6.ordinal()] = 7;
    PaymentTypeIdLocal local7 = PaymentTypeIdLocal.PAY_AS_YOU_GO;
    $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$PaymentTypeIdLocal[local7.ordinal()] = 8;
    PaymentTypeIdLocal local8 = PaymentTypeIdLocal.CASH_CHEQUE_QUARTERLY;
    $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$PaymentTypeIdLocal[local8.ordinal()] = 9;
    $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$PaymentTypeIdLocal$ = new int[PaymentTypeIdLocal.values().length];
    $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$PaymentTypeIdLocal$[local.ordinal()] = 1;
    $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$PaymentTypeIdLocal$[local1.ordinal()] = 2;
    // In this table WHOLE_CACHE_CHEQUE_MONTHLY is 3, CASH_CHEQUE_MONTHLY 4,
    // WHOLE_DIRECT_DEBIT_QUARTERLY 5 and WHOLE_CACHE_CHEQUE_QUARTERLY 6, while the first table
    // gives them 4, 6, 3 and 5.
    $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$PaymentTypeIdLocal$[local3.ordinal()] = 3;
    $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$PaymentTypeIdLocal$[local5.ordinal()] = 4;
    $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$PaymentTypeIdLocal$[local2.ordinal()] = 5;
    $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$PaymentTypeIdLocal$[local4.ordinal()] = 6;
    $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$PaymentTypeIdLocal$[local6.ordinal()] = 7;
    $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$PaymentTypeIdLocal$[local7.ordinal()] = 8;
    $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$PaymentTypeIdLocal$[local8.ordinal()] = 9;
  }
}
