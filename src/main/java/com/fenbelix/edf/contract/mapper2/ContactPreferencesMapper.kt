/*
 * Builds the save request for contact preferences from the domain model. Each account becomes a
 * PreferencesAccountRequest carrying its paper-bill, email-bill and read-reminder flags in that
 * order. The three marketing consents are turned into string codes by MarketingConsentValueMapper.
 */
package com.fenbelix.edf.contract.mapper2

import com.fenbelix.edf.base.Mapper
import com.fenbelix.edf.data.remote.model.request.preferences.PreferencesAccountRequest
import com.fenbelix.edf.data.remote.model.request.preferences.PreferencesSaveRequest
import com.fenbelix.edf.domain.preferences.model.ContactPreferencesModel
import javax.inject.Inject

class ContactPreferencesMapper @Inject constructor(private val marketingConsentUiToMarketingValueMapper: MarketingConsentValueMapper) : Mapper<ContactPreferencesModel, PreferencesSaveRequest>() {

    override fun map(from: ContactPreferencesModel): PreferencesSaveRequest {
        val accountRequestModels = mutableListOf<PreferencesAccountRequest>()
        // An empty accounts list still yields an empty, non-null accounts list in the request.
        if (from.accounts.isNotEmpty()) {
            from.accounts.forEach {
                accountRequestModels.add(
                        PreferencesAccountRequest(it.account, it.isPaperBill, it.isEmailBill, it.isReadReminder)
                )
            }
        }

        // phoneDetails is always sent as null, while customerID and updateProcess pass through
        // unchanged.
        return PreferencesSaveRequest(
                customerID = from.customerID,
                updateProcess = from.updateProcess,
                accounts = accountRequestModels,
                marketingTelephone = marketingConsentUiToMarketingValueMapper.toMarketingValue(from.marketingTelephone),
                marketingMail = marketingConsentUiToMarketingValueMapper.toMarketingValue(from.marketingMail),
                marketingEmail = marketingConsentUiToMarketingValueMapper.toMarketingValue(from.marketingEmail),
                phoneDetails = null
        )
    }
}
