/*
 * Flattens one premise result and a list of account statuses into a string-keyed parameter map for
 * the feedback form. Most entries join one value per account, or one per contract across all
 * accounts, using joinToString's default ", " separator, so multi-account customers get parallel
 * lists in account order. Only the tariff type entry reads the premise model instead of the
 * account list. Consent values and booleans become "yes", "no" or "not set" labels through the two
 * private helpers.
 */
package com.fenbelix.edf.feedback.form

import android.app.Application
import com.fenbelix.edf.util.datevalidation.DateValidationResult
import com.fenbelix.edf.domain.premise.model.contract.AccountStatusUiModel
import com.fenbelix.edf.domain.premise.model.contract.MarketingConsentUi
import com.fenbelix.edf.view.dashboard.bills.uiPayTypeLabel
import com.fenbelix.edf.view.dashboard.readings.model.PremiseResultUIModel
import org.joda.time.DateTime
import org.joda.time.Days
import javax.inject.Inject

class FeedbackParametersMapper @Inject constructor(private val application: Application) {
    fun buildParameters(premise: PremiseResultUIModel, accounts: List<AccountStatusUiModel>): HashMap<String, Any> {
        val map = HashMap<String ,Any>()

        // first() throws NoSuchElementException on an empty list, so callers must pass at least
        // one account; only the first account's customer id is reported.
        map["business partner id"] = "${accounts.first().customerId}"
        map["phone preference"] = accounts.joinToString{ consentLabel(it.marketingTelephone) }
        map["post preference"] = accounts.joinToString{ consentLabel(it.marketingMail) }
        map["email preference"] = accounts.joinToString{ consentLabel(it.marketingEmail) }
        // isPaperBill is negated, so a paper-billed account reports "no".
        map["paperless flag"] = accounts.joinToString{ flagLabel(!it.isPaperBill) }
        map["contract account number"] = accounts.joinToString{ it.accountNumber }
        map["account payment type"] = accounts.joinToString{
            uiPayTypeLabel(it.payType, application)
        }

        // Counts contracts over all accounts, e.g. accounts holding 2 and 1 contracts give "3".
        map["contract count"] = accounts.map { it.contracts.size }.sum().toString()
        // The inner and outer joins use the same separator, so the result shows no boundary
        // between accounts.
        map["tariff name"] = accounts.joinToString{ account ->
            account.contracts.joinToString { contract ->
                contract.productName
            }
        }
        // A null index falls back to the first entry; an index outside the list throws.
        val selectedPremise = premise.premises[premise.selectedPremiseIndex?:0]
        // The selected account entry is itself a collection, and each element contributes its
        // fuelType.
        map["tariff type"] = selectedPremise.accounts[selectedPremise.selectedPremiseAccountIndex?:0].joinToString{
            "${it.fuelType}"
        }
        map["fix days remaining"] = accounts.joinToString { account ->
            account.contracts.joinToString { contract ->
                when (contract.contractEndDate) {
                    is DateValidationResult.ValidDate -> {
                        val dateTime = contract.contractEndDate.dateTime

                        // now() keeps the current time while the end date is cut to midnight, so
                        // whole days are counted down: at noon, a contract ending tomorrow gives
                        // 0, and a past end date gives a negative number.
                        val today = DateTime.now()
                        val future = DateTime(dateTime).withTimeAtStartOfDay()
                        val days = Days.daysBetween(today, future)
                        "${days.days}"
                    }
                    else -> "no end date"
                }
            }
        }


        map["smart flag"] = accounts.joinToString{ account ->
            account.contracts.joinToString { contract ->
                flagLabel(contract.isSmartMeter)
            }
        }


        return map
    }

    private fun consentLabel(
            ui: MarketingConsentUi
    ): String {
        // Any value other than OPT_IN or OPT_OUT falls through to "not set".
        return when (ui) {
            MarketingConsentUi.OPT_IN -> "yes"
            MarketingConsentUi.OPT_OUT -> "no"
            else -> "not set"
        }

    }

    private fun flagLabel(
            flag: Boolean
    ): String {
        return if (flag) {
            "yes"
        } else {
            "no"
        }

    }

}
