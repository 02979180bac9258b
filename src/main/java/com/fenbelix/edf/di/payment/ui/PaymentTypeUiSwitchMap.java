/*
 * Holds two lookup tables that turn enum constants into case numbers. The PaygType table numbers
 * PAYG, PAYG_MIXED, NOT_PAYG and PAYG_UNKNOWN 1 to 4. The PaymentTypeIdUi table numbers ten
 * constants 1 to 10, starting at BUDGET_DIRECT_DEBIT and ending with PREPAY, PAY_AS_YOU_GO and
 * UNKNOWN. Constants not listed keep the default 0.
 */
package com.fenbelix.edf.di.payment.ui;

import com.fenbelix.edf.payg.PaygType;
import com.fenbelix.edf.domain.premise.model.contract.PaymentTypeIdUi;

// Maps enum ordinals to switch case indexes.
public final class PaymentTypeUiSwitchMap {
    public static final int[] $SwitchMap$com$fenbelix$edf$core$premise$model$PaygType = new int[PaygType.values().length];
    public static final int[] $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$PaymentTypeIdUi;

    static {
        $SwitchMap$com$fenbelix$edf$core$premise$model$PaygType[PaygType.PAYG.ordinal()] = 1;
        $SwitchMap$com$fenbelix$edf$core$premise$model$PaygType[PaygType.PAYG_MIXED.ordinal()] = 2;
        $SwitchMap$com$fenbelix$edf$core$premise$model$PaygType[PaygType.NOT_PAYG.ordinal()] = 3;
        $SwitchMap$com$fenbelix$edf$core$premise$model$PaygType[PaygType.PAYG_UNKNOWN.ordinal()] = 4;
        // The second table is a blank final, so it is allocated here before its entries are set.
        // Its numbering differs from the PaymentTypeIdUi tables in OnBoardingSwitchMap:
        // PAY_AS_YOU_GO is 9 here rather than 1. Case numbers from one table therefore cannot be
        // used with the other.
        $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$PaymentTypeIdUi = new int[PaymentTypeIdUi.values().length];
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
