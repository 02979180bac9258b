/*
 * Turns a marketing preference into a two-digit string code.
 */
package com.fenbelix.edf.g.w.providers

import com.fenbelix.edf.domain.premise.model.contract.MarketingPreferenceUi
import javax.inject.Inject

class MarketingPreferenceCodeMapper @Inject constructor() {

  /**
   * Any preference other than POST, EMAIL or SMS falls through to "00" instead of failing, so
   * unmapped values are returned as that code.
   */
  fun toMarketingPreferenceCode(isReadReminder: MarketingPreferenceUi) = when (isReadReminder) {
    MarketingPreferenceUi.POST -> "01"
    MarketingPreferenceUi.EMAIL -> "02"
    MarketingPreferenceUi.SMS -> "03"
    else -> "00"
  }

}
