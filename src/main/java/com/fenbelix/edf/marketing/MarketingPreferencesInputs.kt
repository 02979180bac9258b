/*
 * Declares the inputs a marketing preferences form accepts: a load call plus bill type and read
 * reminder choices.
 */
package com.fenbelix.edf.marketing

import com.fenbelix.edf.viewmodel.FormInputs
import com.fenbelix.edf.domain.premise.model.contract.MarketingPreferenceUi

interface MarketingPreferencesInputs : FormInputs {
    fun init()
    fun setBillType(value: MarketingPreferenceUi)
    fun setReadReminder(value: MarketingPreferenceUi)
}
