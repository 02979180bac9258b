/*
 * Input calls a marketing preferences form accepts: loading accounts for one fuel and choosing how
 * bills are communicated.
 */
package com.fenbelix.edf.marketing.preferences

import com.fenbelix.edf.domain.premise.model.contract.MarketingPreferenceUi
import com.fenbelix.edf.viewmodel.FormInputs

interface MarketingPreferencesInputs : FormInputs {

    fun loadAccountsForFuelType(fuel: String)

    fun setCommunicationType(marketingPreferenceUi: MarketingPreferenceUi)

}
