package com.fenbelix.edf.autotopup;

import com.fenbelix.edf.domain.payment.model.PaymentStatus;

/**
 * Ordinal lookup table for one switch over payment statuses, with FAILURE listed as the fourth
 * case.
 */
public final class PaymentStatusSwitchMaps {
    /**
     * Every constant not set below reads 0, so it falls to the default branch.
     */
    public static final int[] $SwitchMap$com$fenbelix$edf$domain$payment$model$PaymentStatus = new int[PaymentStatus.values().length];

    static {
        $SwitchMap$com$fenbelix$edf$domain$payment$model$PaymentStatus[PaymentStatus.SUCCESS_WITH_BALANCE.ordinal()] = 1;
        $SwitchMap$com$fenbelix$edf$domain$payment$model$PaymentStatus[PaymentStatus.SUCCESS_WITHOUT_BALANCE.ordinal()] = 2;
        $SwitchMap$com$fenbelix$edf$domain$payment$model$PaymentStatus[PaymentStatus.PENDING_WITH_ACTION.ordinal()] = 3;
        $SwitchMap$com$fenbelix$edf$domain$payment$model$PaymentStatus[PaymentStatus.FAILURE.ordinal()] = 4;
    }
}
