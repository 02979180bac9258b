/*
 * Keeps four lookup tables over MarketingPreferenceUi ordinals, all filled once when the class
 * loads, one for each switch that reads them. Each table covers a different subset and order of
 * EMAIL, POST and SMS, so the same constant can have a different case number in each. Unlisted
 * constants remain 0 and fall to the default branch.
 */
package com.fenbelix.edf.view.secondarynav.preferences.contactprefs;

import com.fenbelix.edf.domain.premise.model.contract.MarketingPreferenceUi;

/**
 * Ordinal lookup tables used by switches over {@link MarketingPreferenceUi}.
 */
public final class MarketingPreferenceSwitchMap {
    public static final int[] $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$MarketingPreferenceUi = new int[MarketingPreferenceUi.values().length];
    public static final int[] $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$MarketingPreferenceUi$;
    public static final int[] $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$MarketingPreferenceUi$$;
    public static final int[] $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$MarketingPreferenceUi$$$;

    static {
        MarketingPreferenceUi email = MarketingPreferenceUi.EMAIL;
        $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$MarketingPreferenceUi[email.ordinal()] = 1;
        MarketingPreferenceUi post = MarketingPreferenceUi.POST;
        $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$MarketingPreferenceUi[post.ordinal()] = 2;
        // In the second table EMAIL is 1 and SMS is 2. POST is left at 0 here, even though it was
        // case 2 in the first table.
        $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$MarketingPreferenceUi$ = new int[MarketingPreferenceUi.values().length];
        $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$MarketingPreferenceUi$[email.ordinal()] = 1;
        MarketingPreferenceUi sms = MarketingPreferenceUi.SMS;
        $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$MarketingPreferenceUi$[sms.ordinal()] = 2;
        // The third table is the only one that covers all three named constants: EMAIL 1, SMS 2,
        // POST 3.
        $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$MarketingPreferenceUi$$ = new int[MarketingPreferenceUi.values().length];
        $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$MarketingPreferenceUi$$[email.ordinal()] = 1;
        $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$MarketingPreferenceUi$$[sms.ordinal()] = 2;
        $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$MarketingPreferenceUi$$[post.ordinal()] = 3;
        // The fourth table repeats the first table's numbering (EMAIL 1, POST 2) and leaves SMS at
        // 0.
        $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$MarketingPreferenceUi$$$ = new int[MarketingPreferenceUi.values().length];
        $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$MarketingPreferenceUi$$$[email.ordinal()] = 1;
        $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$MarketingPreferenceUi$$$[post.ordinal()] = 2;
    }
}
