/*
 * Maps each MarketingPreferenceLocal ordinal to a case number: POST 1, EMAIL 2, SMS 3, UNKNOWN 4.
 */
package com.fenbelix.edf.contract.mapper2;

import com.fenbelix.edf.domain.premise.model.contract.MarketingPreferenceLocal;

// Ordinal-to-case table for a switch over MarketingPreferenceLocal.
public final class MarketingPreferenceSwitchMap {
  /**
   * UNKNOWN has its own number, 4, so only constants missing from the static block fall back to 0;
   * the length follows values().length, giving every constant a slot.
   */
  public static final int[] $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$MarketingPreferenceLocal = new int[MarketingPreferenceLocal.values().length];

  static {
    $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$MarketingPreferenceLocal[MarketingPreferenceLocal.POST.ordinal()] = 1;
    $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$MarketingPreferenceLocal[MarketingPreferenceLocal.EMAIL.ordinal()] = 2;
    $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$MarketingPreferenceLocal[MarketingPreferenceLocal.SMS.ordinal()] = 3;
    $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$MarketingPreferenceLocal[MarketingPreferenceLocal.UNKNOWN.ordinal()] = 4;
  }
}
