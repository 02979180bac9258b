/*
 * Turns a stored marketing preference code into MarketingPreferenceLocal.
 */
package com.fenbelix.edf.contract.mapper2

import com.fenbelix.edf.domain.premise.model.contract.MarketingPreferenceLocal
import javax.inject.Inject

class MarketingPreferenceLocalMapper @Inject constructor() {

    /**
     * Null and any code but 01, 02 or 03 become UNKNOWN; codes are compared as exact strings, so 1
     * would not match 01.
     */
    fun toMarketingPreference(s: String?) = when (s) {
        "01" -> MarketingPreferenceLocal.POST
        "02" -> MarketingPreferenceLocal.EMAIL
        "03" -> MarketingPreferenceLocal.SMS
        else -> MarketingPreferenceLocal.UNKNOWN
    }

}
