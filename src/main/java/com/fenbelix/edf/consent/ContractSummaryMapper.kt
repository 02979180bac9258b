/*
 * Turns a premise and its accounts into a flat map of customer and contract details, or into a
 * placeholder map. buildPreferences fills the same twelve keys as defaultPreferences. Most values
 * are comma-separated lists with one entry per account or per contract, kept in list order. Nested
 * joins flatten the contracts of every account into one list.
 */
package com.fenbelix.edf.consent

import android.app.Application
import com.fenbelix.edf.domain.premise.model.contract.AccountStatusUiModel
import com.fenbelix.edf.domain.premise.model.contract.MarketingConsentUi
import com.fenbelix.edf.util.datevalidation.DateValidationResult
import com.fenbelix.edf.view.dashboard.bills.uiPayTypeLabel
import com.fenbelix.edf.view.dashboard.readings.model.PremiseResultUIModel
import org.joda.time.DateTime
import org.joda.time.Days
import javax.inject.Inject

/**
 * Application is needed to resolve the localised pay-type labels through uiPayTypeLabel.
 */
class ContractSummaryMapper @Inject constructor(
    private val application: Application
) {

    companion object {
        private const val LOG_OUT_TEXT = "log out"
        private const val NO_END_DATE = "no end date"
        private const val YES = "yes"
        private const val NO = "no"
        private const val NOT_SET = "not set"
    }

    /**
     * Builds a single key/value Pair with the same key as the map, but takes the id from the
     * premise rather than from an account.
     */
    fun businessPartnerEntry(premise: PremiseResultUIModel) =
        "business_partner_id" to premise.customerID

    /**
     * Creates a new mutable map on each call, so a caller can change the result without affecting
     * later calls.
     */
    fun defaultPreferences() = HashMap<String, String>().apply {
        set("business_partner_id", LOG_OUT_TEXT)
        set("phone_preference", LOG_OUT_TEXT)
        set("post_preference", LOG_OUT_TEXT)
        set("email_preference", LOG_OUT_TEXT)
        set("paperless_flag", LOG_OUT_TEXT)
        set("contract_account_number", LOG_OUT_TEXT)
        set("account_payment_type", LOG_OUT_TEXT)
        set("contract_count", LOG_OUT_TEXT)
        set("tariff_name", LOG_OUT_TEXT)
        set("tariff_type", LOG_OUT_TEXT)
        set("fix_days_remaining", LOG_OUT_TEXT)
        set("smart_flag", LOG_OUT_TEXT)
    }

    /**
     * Precondition: accounts must not be empty, because first() throws NoSuchElementException on
     * an empty list. Only the first account supplies the business partner id. joinToString uses ",
     * ", so two accounts that opted in and out give "yes, no". tariff_type ignores accounts and
     * reads the premise's selected premise and account, with each index defaulting to 0.
     */
    fun buildPreferences(
        premise: PremiseResultUIModel,
        accounts: List<AccountStatusUiModel>
    ) = HashMap<String, String>().apply {
        set(
            "business_partner_id",
            accounts.first().customerId
        )

        set(
            "phone_preference",
            accounts.joinToString { describeConsent(it.marketingTelephone) }
        )

        set(
            "post_preference",
            accounts.joinToString { describeConsent(it.marketingMail) }
        )

        set(
            "email_preference",
            accounts.joinToString { describeConsent(it.marketingEmail) }
        )

        set(
            "paperless_flag",
            accounts.joinToString { yesNo(!it.isPaperBill) }
        )

        set(
            "contract_account_number",
            accounts.joinToString { it.accountNumber }
        )

        set(
            "account_payment_type",
            accounts.joinToString {
                uiPayTypeLabel(
                    it.payType,
                    application,
                )
            }
        )

        set(
            "contract_count",
            accounts.sumBy { it.contracts.size }.toString()
        )

        set(
            "tariff_name",
            accounts.joinToString { it.contracts.joinToString { it.productName } }
        )

        set(
            "tariff_type",
            premise.premises[premise.selectedPremiseIndex ?: 0]
                .let { it.accounts[it.selectedPremiseAccountIndex ?: 0] }
                .joinToString { it.fuelType }
        )

        // Days from now until the start of each contract's end date
        set(
            "fix_days_remaining",
            accounts.joinToString {
                // A contract whose end date is not a ValidDate yields NO_END_DATE in its slot, so
                // the list keeps one entry per contract.
                it.contracts.joinToString {
                    (it.contractEndDate as? DateValidationResult.ValidDate)
                        ?.let {
                            // Only whole days are counted, from the current instant to the
                            // midnight that starts the end date. At 15:00 with an end date of
                            // tomorrow, the gap is 9 hours, which gives 0. A past end date gives a
                            // negative number.
                            Days.daysBetween(
                                DateTime.now(),
                                DateTime(it.dateTime).withTimeAtStartOfDay()
                            ).days
                                .toString()
                        } ?: NO_END_DATE
                }
            }
        )

        set(
            "smart_flag",
            accounts.joinToString {
                it.contracts.joinToString {
                    yesNo(it.isSmartMeter)
                }
            }
        )
    }

    /**
     * Any consent value other than OPT_IN or OPT_OUT maps to "not set".
     */
    private fun describeConsent(uiModel: MarketingConsentUi) =
        when (uiModel) {
            MarketingConsentUi.OPT_IN -> YES
            MarketingConsentUi.OPT_OUT -> NO
            else -> NOT_SET
        }

    private fun yesNo(confirm: Boolean) =
        if (confirm) YES else NO
}
