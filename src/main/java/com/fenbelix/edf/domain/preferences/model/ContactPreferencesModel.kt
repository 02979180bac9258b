/*
 * Carries contact preferences: per-account billing models plus three marketing consents that have
 * no defaults and so must always be passed; only customerID can be reassigned after construction.
 */
package com.fenbelix.edf.domain.preferences.model

import com.fenbelix.edf.domain.premise.model.contract.MarketingConsentUi

class ContactPreferencesModel(
        var customerID: String = "",
        val updateProcess: String = "",
        val accounts: List<PreferencesAccountModel> = emptyList(),
        val marketingTelephone: MarketingConsentUi,
        val marketingMail: MarketingConsentUi,
        val marketingEmail: MarketingConsentUi
)
