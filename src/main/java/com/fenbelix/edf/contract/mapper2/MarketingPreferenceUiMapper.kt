/*
 * Converts MarketingPreferenceLocal to the MarketingPreferenceUi value of the same name, one for
 * one.
 */
package com.fenbelix.edf.contract.mapper2

import com.fenbelix.edf.domain.premise.model.contract.MarketingPreferenceLocal
import com.fenbelix.edf.domain.premise.model.contract.MarketingPreferenceUi
import javax.inject.Inject

class MarketingPreferenceUiMapper @Inject constructor() {

    /**
     * Every local value is listed with no else, so a new MarketingPreferenceLocal value stops
     * compilation here until it is given a UI counterpart.
     */
    fun toUi(value: MarketingPreferenceLocal) = when (value) {
        MarketingPreferenceLocal.POST -> MarketingPreferenceUi.POST
        MarketingPreferenceLocal.EMAIL -> MarketingPreferenceUi.EMAIL
        MarketingPreferenceLocal.SMS -> MarketingPreferenceUi.SMS
        MarketingPreferenceLocal.UNKNOWN -> MarketingPreferenceUi.UNKNOWN
    }
}
