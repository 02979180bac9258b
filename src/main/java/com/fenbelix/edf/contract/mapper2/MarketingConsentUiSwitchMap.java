/*
 * Maps each MarketingConsentUi ordinal to a case number: NO_CONSENT 1, OPT_IN 2, OPT_OUT 3. This
 * is a different enum from MarketingConsentLocal, whose table gives NO_CONSENT 4.
 */
package com.fenbelix.edf.contract.mapper2;

import com.fenbelix.edf.domain.premise.model.contract.MarketingConsentUi;

// Ordinal-to-case table for a switch over MarketingConsentUi.
public final class MarketingConsentUiSwitchMap {
  /**
   * Any constant not assigned below keeps 0.
   */
  public static final int[] $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$MarketingConsentUi = new int[MarketingConsentUi.values().length];

  static {
    $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$MarketingConsentUi[MarketingConsentUi.NO_CONSENT.ordinal()] = 1;
    $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$MarketingConsentUi[MarketingConsentUi.OPT_IN.ordinal()] = 2;
    $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$MarketingConsentUi[MarketingConsentUi.OPT_OUT.ordinal()] = 3;
  }
}
