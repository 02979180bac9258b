/*
 * Turns a premise response into the dashboard premise list. map keeps the accounts that have
 * contracts and groups them for each premise: one single-account group per non-PAYG account, then
 * one group of live PAYG accounts and one of ended PAYG accounts. A PAYG account's ended state
 * comes from resolveContractEnded. It matches the first contract's status against two enum sets
 * and compares a date with today through the injected DateFormatter. Premises left without groups
 * are dropped.
 */
package com.fenbelix.edf.contract.mapper2

import com.fenbelix.edf.account.selection.PayTypeFactory.Factory.toPayType
import com.fenbelix.edf.base.Mapper
import com.fenbelix.edf.data.remote.model.response.premise.IsPaygLiveUntilEndDate
import com.fenbelix.edf.data.remote.model.response.premise.IsPaygLiveUntilStartDate
import com.fenbelix.edf.data.remote.model.response.premise.PremiseContract
import com.fenbelix.edf.data.remote.model.response.premise.PremiseResponse
import com.fenbelix.edf.datetime.DateFormatter
import com.fenbelix.edf.domain.premise.model.contract.PaymentTypeIdLocal
import com.fenbelix.edf.util.datevalidation.DateValidationResult
import com.fenbelix.edf.util.validateAndParseDateTime
import com.fenbelix.edf.view.dashboard.readings.model.PremiseAccountUIModel
import com.fenbelix.edf.view.dashboard.readings.model.PremiseResultUIModel
import com.fenbelix.edf.view.dashboard.readings.model.PremiseUIModel
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import javax.inject.Inject

class PremiseMapper @Inject constructor(private val dateTimeEvaluator: DateFormatter) :
    Mapper<PremiseResponse, PremiseResultUIModel>() {

    /**
     * Built once, on first use by getDateFormat, and reused for every yyyy-MM-dd parse.
     */
    private val dateFormatLazy = lazy { DateTimeFormat.forPattern("yyyy-MM-dd") }

    /**
     * Unrecognised codes, such as "X", are returned unchanged.
     */
    private fun toFuelTypeLabel(fuelType: String): String = when(fuelType) {
        "E" -> "Electricity"
        "D" -> "Dual Fuel"
        "G" -> "Gas"
        else -> fuelType
    }

    /**
     * True when any IsPaygLiveUntilEndDate value carries this contractStatus. Such contracts are
     * judged by end date; the other set is judged by start date.
     */
    private fun isLiveUntilEndDateStatus(status: String) =
        IsPaygLiveUntilEndDate.values().any { it.contractStatus == status }

    private fun isLiveUntilStartDateStatus(status: String) =
        IsPaygLiveUntilStartDate.values().any { it.contractStatus == status }

    // Statuses of neither kind always count as ended and leave the contract's flag untouched
    private fun resolveContractEnded(contract: PremiseContract): Boolean {
        val formatter = getDateFormat()
        // contractStartEnd is the field read as the end date.
        val parsedStart = formatter.validateAndParseDateTime(contract.contractStartDate)
        val parsedEnd = formatter.validateAndParseDateTime(contract.contractStartEnd)
        // The end-date set is tested first, so a status found in both sets is judged by its end
        // date.
        return when {
            isLiveUntilEndDateStatus(contract.contractStatus) -> {
                // Also writes the result onto the response contract before returning it.
                contract.contractEnded = isEndDateEligible(parsedEnd)
                isEndDateEligible(parsedEnd)
            }
            isLiveUntilStartDateStatus(contract.contractStatus) -> {
                contract.contractEnded = isStartDateEligible(parsedStart)
                isStartDateEligible(parsedStart)
            }
            else ->{
                true
            }
        }
    }

    /**
     * A zero date counts as eligible, as does a valid date after today; any other result is false.
     * So a start date of tomorrow marks the contract ended.
     */
    private fun isStartDateEligible(dateValidation: DateValidationResult): Boolean {
        return dateValidation is DateValidationResult.ZeroDate ||
                    dateValidation is DateValidationResult.ValidDate && dateTimeEvaluator.isAfterToday(dateValidation.dateTime)
    }

    /**
     * Mirrors the start check but uses "before today". An end date of yesterday, or a zero date,
     * means the contract has ended.
     */
    private fun isEndDateEligible(dateValidation: DateValidationResult): Boolean {
        return dateValidation is DateValidationResult.ZeroDate ||
                    dateValidation is DateValidationResult.ValidDate && dateTimeEvaluator.isBeforeToday(dateValidation.dateTime)
    }

    /**
     * Customer fields are copied across unchanged, and both selection indexes start as null.
     */
    override fun map(from: PremiseResponse) = PremiseResultUIModel(
        customerID = from.result.customerID,
        customerType = from.result.customerType,
        customerName = from.result.customerName,
        title = from.result.title,
        firstName = from.result.firstName,
        lastName = from.result.lastName,
        salutation = from.result.salutation,
        unreadMessagesCount = from.result.unreadMessagesCount,
        premises = from.result.premises.mapNotNull { premise ->
            val paygAccountUIModels: MutableList<PremiseAccountUIModel> = mutableListOf()
            // Each non-PAYG account forms its own group; live and ended PAYG accounts follow as one group each
            val nonPaygAccountUIModels: MutableList<List<PremiseAccountUIModel>> = mutableListOf()
            // The lazy delegate allocates this list on first access.
            val endedPaygAccountUIModels: MutableList<PremiseAccountUIModel> by lazy { mutableListOf<PremiseAccountUIModel>() }

            premise.accounts.forEach {
                // Accounts with a null or empty contract list join no group.
                if (!it.contract.isNullOrEmpty()) {
                    if (PaymentTypeIdLocal.from(it.payType) == PaymentTypeIdLocal.PAY_AS_YOU_GO) {
                        PremiseAccountUIModel(
                            accountId = it.account,
                            payType = toPayType(PaymentTypeIdLocal.from(it.payType)),
                            fuelType = toFuelTypeLabel(it.fuelType),
                            customerID = it.customerID,
                            isContractEnded = false
                        ).run {
                            // Only the first contract decides. If it has ended, the model is
                            // flagged and joins the ended group; otherwise it joins the live
                            // group.
                            if (it.contract.isNotEmpty() && resolveContractEnded(it.contract[0])) {
                                endedPaygAccountUIModels.add(this.also { isContractEnded = true })
                            } else {
                                paygAccountUIModels.add(this)
                            }
                        }
                    } else {
                        // Each non-PAYG account gets a one-element group and skips the ended
                        // check.
                        nonPaygAccountUIModels.add(listOf(PremiseAccountUIModel(
                            accountId = it.account,
                            payType = toPayType(PaymentTypeIdLocal.from(it.payType)),
                            fuelType = toFuelTypeLabel(it.fuelType),
                            customerID = it.customerID,
                            isContractEnded = false
                        )))
                    }
                }
            }

            // True when no PAYG account is live, so a premise with only non-PAYG accounts also
            // counts as ended.
            val contractEnded = paygAccountUIModels.isEmpty()
            // These adds fix the group order. Accounts [live PAYG A, non-PAYG B, ended PAYG C]
            // give [[B], [A], [C]].
            if(paygAccountUIModels.isNotEmpty()) nonPaygAccountUIModels.addAll(listOf(paygAccountUIModels))
            if(endedPaygAccountUIModels.isNotEmpty()) nonPaygAccountUIModels.addAll(listOf(endedPaygAccountUIModels))

            // An empty result maps to null, which mapNotNull drops.
            if(nonPaygAccountUIModels.isNotEmpty()) {
                PremiseUIModel(
                    premiseNumber = premise.premiseNumber ?: "",
                    thoroughfare = premise.thoroughfare ?: "",
                    street = premise.street ?: "",
                    district = premise.district ?: "",
                    postcode = premise.postcode ?: "",
                    accounts = nonPaygAccountUIModels,
                    buildingName = premise.buildingName ?: "",
                    subBuilding = premise.subBuilding ?: "",
                    selectedPremiseAccountIndex = null
                ).apply {
                    this.isContractEnded = contractEnded
                }
            } else {
                null
            }
        },
        selectedPremiseIndex = null
    )

    private fun getDateFormat(): DateTimeFormatter = dateFormatLazy.value
}
