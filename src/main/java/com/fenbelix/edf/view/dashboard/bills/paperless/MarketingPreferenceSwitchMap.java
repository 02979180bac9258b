/*
 * Built once when the class loads, the table maps each MarketingPreferenceUi ordinal to a case
 * number (POST 1, EMAIL 2, SMS 3); any constant not listed reads 0.
 */
package com.fenbelix.edf.view.dashboard.bills.paperless;

import com.fenbelix.edf.domain.premise.model.contract.MarketingPreferenceUi;

public final class MarketingPreferenceSwitchMap {
  public static final int[] marketingPreferenceOrdinals;

  static {
    marketingPreferenceOrdinals = new int[MarketingPreferenceUi.values().length];
    marketingPreferenceOrdinals[MarketingPreferenceUi.POST.ordinal()] = 1;
    marketingPreferenceOrdinals[MarketingPreferenceUi.EMAIL.ordinal()] = 2;
    marketingPreferenceOrdinals[MarketingPreferenceUi.SMS.ordinal()] = 3;
  }
}
