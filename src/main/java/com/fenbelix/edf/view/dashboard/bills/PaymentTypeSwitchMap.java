/*
 * Builds two lookup tables when the class loads, one for each payment type enum, and each turns a
 * constant's ordinal into a case number from 1 to 9. Each array is sized by its own enum's
 * values(), so a constant that is not listed reads 0, and the two tables are filled independently
 * of each other.
 */
package com.fenbelix.edf.view.dashboard.bills;

import com.fenbelix.edf.domain.premise.model.contract.PaymentTypeIdLocal;
import com.fenbelix.edf.domain.premise.model.contract.PaymentTypeIdUi;

public final class PaymentTypeSwitchMap {
  /**
   * Indexed by PaymentTypeIdLocal ordinal; BUDGET_DIRECT_DEBIT maps to 1 and PAY_AS_YOU_GO to 9.
   */
  public static final int[] paymentTypeLocalOrdinals;

  public static final int[] paymentTypeUiOrdinals;

  static {
    paymentTypeLocalOrdinals = new int[PaymentTypeIdLocal.values().length];
    paymentTypeLocalOrdinals[PaymentTypeIdLocal.BUDGET_DIRECT_DEBIT.ordinal()] = 1;
    paymentTypeLocalOrdinals[PaymentTypeIdLocal.WHOLE_DIRECT_DEBIT_MONTHLY.ordinal()] = 2;
    paymentTypeLocalOrdinals[PaymentTypeIdLocal.WHOLE_DIRECT_DEBIT_QUARTERLY.ordinal()] = 3;
    paymentTypeLocalOrdinals[PaymentTypeIdLocal.WHOLE_CACHE_CHEQUE_MONTHLY.ordinal()] = 4;
    paymentTypeLocalOrdinals[PaymentTypeIdLocal.WHOLE_CACHE_CHEQUE_QUARTERLY.ordinal()] = 5;
    paymentTypeLocalOrdinals[PaymentTypeIdLocal.CASH_CHEQUE_MONTHLY.ordinal()] = 6;
    paymentTypeLocalOrdinals[PaymentTypeIdLocal.CASH_CHEQUE_QUARTERLY.ordinal()] = 7;
    paymentTypeLocalOrdinals[PaymentTypeIdLocal.PREPAY.ordinal()] = 8;
    paymentTypeLocalOrdinals[PaymentTypeIdLocal.PAY_AS_YOU_GO.ordinal()] = 9;
    // The UI table keeps its own order: WHOLE_DIRECT_DEBIT_MONTHLY is 1 here but 2 in the local
    // table, so a number only means something against the table it came from.
    paymentTypeUiOrdinals = new int[PaymentTypeIdUi.values().length];
    paymentTypeUiOrdinals[PaymentTypeIdUi.WHOLE_DIRECT_DEBIT_MONTHLY.ordinal()] = 1;
    paymentTypeUiOrdinals[PaymentTypeIdUi.BUDGET_DIRECT_DEBIT.ordinal()] = 2;
    paymentTypeUiOrdinals[PaymentTypeIdUi.WHOLE_DIRECT_DEBIT_QUARTERLY.ordinal()] = 3;
    paymentTypeUiOrdinals[PaymentTypeIdUi.WHOLE_CACHE_CHEQUE_QUARTERLY.ordinal()] = 4;
    paymentTypeUiOrdinals[PaymentTypeIdUi.CASH_CHEQUE_QUARTERLY.ordinal()] = 5;
    paymentTypeUiOrdinals[PaymentTypeIdUi.CASH_CHEQUE_MONTHLY.ordinal()] = 6;
    paymentTypeUiOrdinals[PaymentTypeIdUi.WHOLE_CACHE_CHEQUE_MONTHLY.ordinal()] = 7;
    paymentTypeUiOrdinals[PaymentTypeIdUi.PREPAY.ordinal()] = 8;
    paymentTypeUiOrdinals[PaymentTypeIdUi.PAY_AS_YOU_GO.ordinal()] = 9;
  }
}
