/*
 * Holds one lookup table that turns a MarketingPreferenceUi constant into a case number. SMS maps
 * to 1, and every other constant keeps the default 0.
 */
package com.fenbelix.edf.account.settings;

import com.fenbelix.edf.domain.premise.model.contract.MarketingPreferenceUi;

// Maps enum ordinals to switch case indexes.
public final class MarketingPreferenceSwitchMap {
    public static final int[] $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$MarketingPreferenceUi = new int[MarketingPreferenceUi.values().length];

    static {
        $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$MarketingPreferenceUi[MarketingPreferenceUi.SMS.ordinal()] = 1;
    }
}
