/*
 * Reads a stored marketing consent string code into MarketingConsentLocal.
 */
package com.fenbelix.edf.contract.mapper2

import com.fenbelix.edf.domain.premise.model.contract.MarketingConsentLocal
import javax.inject.Inject

class MarketingConsentLocalMapper @Inject constructor() {

    /**
     * Null and any code other than 0002, 0003 or 0004 become NO_PREFERENCE.
     */
    fun toMarketingConsent(s: String?): MarketingConsentLocal {
        return when (s) {
            "0002" -> MarketingConsentLocal.OPT_IN
            "0003" -> MarketingConsentLocal.OPT_OUT
            "0004" -> MarketingConsentLocal.NO_CONSENT
            else -> MarketingConsentLocal.NO_PREFERENCE
        }
    }

}
