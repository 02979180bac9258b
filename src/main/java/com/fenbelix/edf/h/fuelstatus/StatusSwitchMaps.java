package com.fenbelix.edf.h.fuelstatus;

import com.fenbelix.edf.domain.payment.model.PaymentStatus;

/**
 * Ordinal lookup tables for two switches over payment statuses that use the same case order.
 */
public final class StatusSwitchMaps {
    public static final int[] $SwitchMap$com$fenbelix$edf$domain$payment$model$PaymentStatus = new int[PaymentStatus.values().length];
    /**
     * A second table with the same mapping, so each switch can change on its own.
     */
    public static final int[] $SwitchMap$com$fenbelix$edf$domain$payment$model$PaymentStatus$;

    static {
        // Locals avoid repeating the constant lookups when filling both tables with the same
        // numbers 1 to 4.
        PaymentStatus successWithBalance = PaymentStatus.SUCCESS_WITH_BALANCE;
        $SwitchMap$com$fenbelix$edf$domain$payment$model$PaymentStatus[successWithBalance.ordinal()] = 1;
        PaymentStatus successWithoutBalance = PaymentStatus.SUCCESS_WITHOUT_BALANCE;
        $SwitchMap$com$fenbelix$edf$domain$payment$model$PaymentStatus[successWithoutBalance.ordinal()] = 2;
        PaymentStatus pendingWithAction = PaymentStatus.PENDING_WITH_ACTION;
        $SwitchMap$com$fenbelix$edf$domain$payment$model$PaymentStatus[pendingWithAction.ordinal()] = 3;
        PaymentStatus failure = PaymentStatus.FAILURE;
        $SwitchMap$com$fenbelix$edf$domain$payment$model$PaymentStatus[failure.ordinal()] = 4;
        // Must be allocated before the copies below; the size follows the enum so every ordinal
        // fits.
        $SwitchMap$com$fenbelix$edf$domain$payment$model$PaymentStatus$ = new int[PaymentStatus.values().length];
        $SwitchMap$com$fenbelix$edf$domain$payment$model$PaymentStatus$[successWithBalance.ordinal()] = 1;
        $SwitchMap$com$fenbelix$edf$domain$payment$model$PaymentStatus$[successWithoutBalance.ordinal()] = 2;
        $SwitchMap$com$fenbelix$edf$domain$payment$model$PaymentStatus$[pendingWithAction.ordinal()] = 3;
        $SwitchMap$com$fenbelix$edf$domain$payment$model$PaymentStatus$[failure.ordinal()] = 4;
    }
}
