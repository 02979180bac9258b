/*
 * Maps each PaymentTypeIdLocal ordinal to a case number from 1 to 10, filled once when the class
 * initialises. The first nine numbers match the first table in the account.selection
 * PaymentTypeSwitchMap, and UNKNOWN gets 10 here, whereas it stays 0 in both tables there.
 */
package com.fenbelix.edf.contract.mapper2;

import com.fenbelix.edf.domain.premise.model.contract.PaymentTypeIdLocal;

// Ordinal-to-case table for a switch over PaymentTypeIdLocal.
public final class PaymentTypeUiSwitchMap {
  /**
   * Lookups read the slot at a constant's ordinal(): for example, the slot at
   * PAY_AS_YOU_GO.ordinal() holds 8 whatever that ordinal is, because each slot is chosen by
   * calling ordinal() at initialisation, not by a fixed index.
   */
  public static final int[] $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$PaymentTypeIdLocal = new int[PaymentTypeIdLocal.values().length];

  static {
    $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$PaymentTypeIdLocal[PaymentTypeIdLocal.BUDGET_DIRECT_DEBIT.ordinal()] = 1;
    $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$PaymentTypeIdLocal[PaymentTypeIdLocal.WHOLE_DIRECT_DEBIT_MONTHLY.ordinal()] = 2;
    $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$PaymentTypeIdLocal[PaymentTypeIdLocal.WHOLE_DIRECT_DEBIT_QUARTERLY.ordinal()] = 3;
    $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$PaymentTypeIdLocal[PaymentTypeIdLocal.WHOLE_CACHE_CHEQUE_MONTHLY.ordinal()] = 4;
    $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$PaymentTypeIdLocal[PaymentTypeIdLocal.WHOLE_CACHE_CHEQUE_QUARTERLY.ordinal()] = 5;
    $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$PaymentTypeIdLocal[PaymentTypeIdLocal.CASH_CHEQUE_MONTHLY.ordinal()] = 6;
    $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$PaymentTypeIdLocal[PaymentTypeIdLocal.PREPAY.ordinal()] = 7;
    $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$PaymentTypeIdLocal[PaymentTypeIdLocal.PAY_AS_YOU_GO.ordinal()] = 8;
    $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$PaymentTypeIdLocal[PaymentTypeIdLocal.CASH_CHEQUE_QUARTERLY.ordinal()] = 9;
    $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$PaymentTypeIdLocal[PaymentTypeIdLocal.UNKNOWN.ordinal()] = 10;
  }
}
