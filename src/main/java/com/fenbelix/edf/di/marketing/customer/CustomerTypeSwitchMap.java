/*
 * Holds one lookup table that turns a CustomerTypeLocal constant into a case number. RESIDENCE,
 * BUSINESS and UNKNOWN map to 1, 2 and 3, and any other constant keeps the default 0.
 */
package com.fenbelix.edf.di.marketing.customer;

import com.fenbelix.edf.domain.premise.model.contract.CustomerTypeLocal;

// Maps enum ordinals to switch case indexes.
public final class CustomerTypeSwitchMap {
    public static final int[] $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$CustomerTypeLocal = new int[CustomerTypeLocal.values().length];

    static {
        $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$CustomerTypeLocal[CustomerTypeLocal.RESIDENCE.ordinal()] = 1;
        $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$CustomerTypeLocal[CustomerTypeLocal.BUSINESS.ordinal()] = 2;
        $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$CustomerTypeLocal[CustomerTypeLocal.UNKNOWN.ordinal()] = 3;
    }
}
