/*
 * Maps enum ordinals to dense case numbers so that a switch can branch on an int. Each array is
 * sized to its enum's values() and filled once when the class loads. A constant that is never
 * written keeps Java's default 0, which matches no case, so that constant falls to the default
 * branch.
 */
package com.fenbelix.edf.view.premiseselector.accounts;

import com.fenbelix.edf.domain.premise.model.NavigationEnergyAccount;
import com.fenbelix.edf.domain.premise.model.contract.PaymentTypeIdLocal;

/**
 * Ordinal lookup tables used by switches over {@link PaymentTypeIdLocal} and
 * {@link NavigationEnergyAccount}.
 */
public final class AccountTypeSwitchMap {
    public static final int[] $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$PaymentTypeIdLocal = new int[PaymentTypeIdLocal.values().length];
    public static final int[] $SwitchMap$com$fenbelix$edf$domain$premise$model$NavigationEnergyAccount;

    static {
        $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$PaymentTypeIdLocal[PaymentTypeIdLocal.PREPAY.ordinal()] = 1;
        $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$PaymentTypeIdLocal[PaymentTypeIdLocal.UNKNOWN.ordinal()] = 2;
        $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$PaymentTypeIdLocal[PaymentTypeIdLocal.PAY_AS_YOU_GO.ordinal()] = 3;
        // This table is created inside the static block. Only DASHBOARD and SMART_UNSUPPORTED get
        // cases, 1 and 2.
        $SwitchMap$com$fenbelix$edf$domain$premise$model$NavigationEnergyAccount = new int[NavigationEnergyAccount.values().length];
        $SwitchMap$com$fenbelix$edf$domain$premise$model$NavigationEnergyAccount[NavigationEnergyAccount.DASHBOARD.ordinal()] = 1;
        $SwitchMap$com$fenbelix$edf$domain$premise$model$NavigationEnergyAccount[NavigationEnergyAccount.SMART_UNSUPPORTED.ordinal()] = 2;
    }
}
