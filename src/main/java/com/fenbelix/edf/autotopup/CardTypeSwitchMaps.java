/*
 * Holds two tables that turn enum constants into small case numbers for switch statements: one
 * over AutoTopUpStatus and one over CardType. Each array is indexed by ordinal and sized from
 * values().length, so every constant's ordinal is in range. The static block runs once, when the
 * class is first initialised, and gives each listed constant its 1-based number.
 */
package com.fenbelix.edf.autotopup;

import com.fenbelix.edf.data.remote.model.request.payment.mapper.CardType;
import com.fenbelix.edf.topup.status2.AutoTopUpStatus;

public final class CardTypeSwitchMaps {
    /**
     * FAILURE is not set in this table, so its slot is left at 0, a value that no listed status
     * gets.
     */
    public static final int[] $SwitchMap$com$fenbelix$edf$domain$payment$model$PaymentStatus = new int[AutoTopUpStatus.values().length];
    public static final int[] $SwitchMap$com$fenbelix$edf$data$remote$model$request$payment$mapper$CardType;

    static {
        $SwitchMap$com$fenbelix$edf$domain$payment$model$PaymentStatus[AutoTopUpStatus.PENDING_WITH_ACTION.ordinal()] = 1;
        $SwitchMap$com$fenbelix$edf$domain$payment$model$PaymentStatus[AutoTopUpStatus.SUCCESS_WITH_BALANCE.ordinal()] = 2;
        $SwitchMap$com$fenbelix$edf$domain$payment$model$PaymentStatus[AutoTopUpStatus.SUCCESS_WITHOUT_BALANCE.ordinal()] = 3;
        // The stored numbers are case numbers, not ordinals: VISA gets 1 wherever it sits in
        // CardType's declaration order.
        $SwitchMap$com$fenbelix$edf$data$remote$model$request$payment$mapper$CardType = new int[CardType.values().length];
        $SwitchMap$com$fenbelix$edf$data$remote$model$request$payment$mapper$CardType[CardType.VISA.ordinal()] = 1;
        $SwitchMap$com$fenbelix$edf$data$remote$model$request$payment$mapper$CardType[CardType.VISA_DEBIT.ordinal()] = 2;
        $SwitchMap$com$fenbelix$edf$data$remote$model$request$payment$mapper$CardType[CardType.MASTERCARD.ordinal()] = 3;
        $SwitchMap$com$fenbelix$edf$data$remote$model$request$payment$mapper$CardType[CardType.MASTERCARD_DEBIT.ordinal()] = 4;
        $SwitchMap$com$fenbelix$edf$data$remote$model$request$payment$mapper$CardType[CardType.AMEX.ordinal()] = 5;
        $SwitchMap$com$fenbelix$edf$data$remote$model$request$payment$mapper$CardType[CardType.MAES.ordinal()] = 6;
        $SwitchMap$com$fenbelix$edf$data$remote$model$request$payment$mapper$CardType[CardType.VISA_ELECTRON.ordinal()] = 7;
    }
}
