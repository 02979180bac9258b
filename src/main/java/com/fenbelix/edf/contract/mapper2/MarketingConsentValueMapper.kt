/*
 * Turns a MarketingConsentUi choice into the string code sent in save requests.
 */
package com.fenbelix.edf.contract.mapper2

import com.fenbelix.edf.domain.premise.model.contract.MarketingConsentUi
import javax.inject.Inject

class MarketingConsentValueMapper @Inject constructor() {

    fun toMarketingValue(marketingConsentUi: MarketingConsentUi): String {
        // Every value other than OPT_IN, OPT_OUT and NO_CONSENT is sent as 0001.
        return when (marketingConsentUi) {
            MarketingConsentUi.OPT_IN -> "0002"
            MarketingConsentUi.OPT_OUT -> "0003"
            MarketingConsentUi.NO_CONSENT -> "0004"
            else -> "0001"
        }
    }
}
