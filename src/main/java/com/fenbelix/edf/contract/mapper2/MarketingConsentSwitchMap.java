/*
 * Maps each MarketingConsentLocal ordinal to a case number, filled once at class initialisation:
 * NO_PREFERENCE 1, OPT_IN 2, OPT_OUT 3, NO_CONSENT 4.
 */
package com.fenbelix.edf.contract.mapper2;

import com.fenbelix.edf.domain.premise.model.contract.MarketingConsentLocal;

// Ordinal-to-case table for a switch over MarketingConsentLocal.
public final class MarketingConsentSwitchMap {
  /**
   * The numbers follow the order of the assignments below, not the ordinals, so the slot at
   * OPT_OUT.ordinal() holds 3 wherever OPT_OUT sits in the enum.
   */
  public static final int[] $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$MarketingConsentLocal = new int[MarketingConsentLocal.values().length];

  static {
    $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$MarketingConsentLocal[MarketingConsentLocal.NO_PREFERENCE.ordinal()] = 1;
    $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$MarketingConsentLocal[MarketingConsentLocal.OPT_IN.ordinal()] = 2;
    $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$MarketingConsentLocal[MarketingConsentLocal.OPT_OUT.ordinal()] = 3;
    $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$MarketingConsentLocal[MarketingConsentLocal.NO_CONSENT.ordinal()] = 4;
  }
}
