/*
 * Translates the local marketing consent enum into the UI enum, value for value.
 */
package com.fenbelix.edf.contract.mapper2

import com.fenbelix.edf.domain.premise.model.contract.MarketingConsentLocal
import com.fenbelix.edf.domain.premise.model.contract.MarketingConsentUi
import javax.inject.Inject

class MarketingConsentMapper @Inject constructor() {
    /**
     * There is no else branch. Every MarketingConsentLocal value must appear here or the when
     * stops compiling, which keeps the two enums in step.
     */
    fun toMarketingConsentUi(value: MarketingConsentLocal): MarketingConsentUi = when(value) {
        MarketingConsentLocal.NO_PREFERENCE -> MarketingConsentUi.NO_PREFERENCE
        MarketingConsentLocal.OPT_IN -> MarketingConsentUi.OPT_IN
        MarketingConsentLocal.OPT_OUT -> MarketingConsentUi.OPT_OUT
        MarketingConsentLocal.NO_CONSENT -> MarketingConsentUi.NO_CONSENT
    }
}
