/*
 * Supplies blank placeholder models through public top-level getters, filled with empty strings,
 * empty lists, nulls, false flags and fixed enum values. The accounts status list and the
 * submission status are built once when the file loads, and their getters return those same shared
 * instances on every call. The energy hub result, meter read status and premise result are instead
 * rebuilt by private create functions on each call. The submission status is nested from the
 * inside out: Result, then Payload, then Response, then the status itself.
 */
package com.fenbelix.edf.g.z.b.factory.session

import com.fenbelix.edf.data.enegergyHubEligibility.OnBoardingStatus
import com.fenbelix.edf.data.enegergyHubEligibility.localmodel.EnergyHubEligibilityModel
import com.fenbelix.edf.data.enegergyHubEligibility.localmodel.EnergyHubResultLocalModel
import com.fenbelix.edf.data.remote.model.response.meter.polling.MeterReadingSubmissionStatusResponse
import com.fenbelix.edf.data.remote.model.response.meter.polling.Payload
import com.fenbelix.edf.data.remote.model.response.meter.polling.Response
import com.fenbelix.edf.data.remote.model.response.meter.polling.Result
import com.fenbelix.edf.domain.premise.model.contract.AccountBalanceTypeLocal
import com.fenbelix.edf.domain.premise.model.contract.AccountsStatusLocalModel
import com.fenbelix.edf.domain.premise.model.contract.CustomerTypeLocal
import com.fenbelix.edf.domain.premise.model.contract.MarketingConsentLocal
import com.fenbelix.edf.domain.premise.model.contract.MarketingPreferenceLocal
import com.fenbelix.edf.domain.premise.model.contract.MeterReadStatusUi
import com.fenbelix.edf.domain.premise.model.contract.PayTypeLocal
import com.fenbelix.edf.view.dashboard.readings.model.PremiseResultUIModel
import com.fenbelix.edf.contract.model.AccountAddressLocalModel
import com.fenbelix.edf.fuel.ClosingMeterViewsState
import com.fenbelix.edf.fuel.FuelType
import com.fenbelix.edf.fuel.FuelUiModel
import com.fenbelix.edf.fuel.MeterReadCategory
import com.fenbelix.edf.fuel.MeterReadingButtonState
import com.fenbelix.edf.fuel.MeterType

/**
 * Innermost layer, with an empty customer id. Its ArrayList of accounts is one mutable instance,
 * reached through every status returned by getMeterReadingSubmissionStatus.
 */
private val emptyResult = Result(
    accounts = ArrayList(),
    customerID = ""
)
/**
 * Wraps emptyResult with an empty outcome.
 */
private val emptyPayload = Payload(
    outcome = "",
    result = emptyResult
)
private val emptyResponse = Response(
    payload = emptyPayload
)

/**
 * Arguments are positional, so their order must match the response constructor: empty strings, the
 * nested emptyResponse, 0.0 and 0.
 */
private val emptyMeterReadingSubmissionStatus = MeterReadingSubmissionStatusResponse(
    "",
    emptyResponse,
    "",
    0.0,
    "",
    0,
    ""
)
/**
 * Holds exactly one account rather than none, so callers that read the first element get an entry.
 * Its strings are blank, its contact fields null, all three marketing channels NO_CONSENT, and its
 * pay and balance types Unknown.
 */
private val accountsStatusList: List<AccountsStatusLocalModel> = listOf(
    AccountsStatusLocalModel(
        outcome = "",
        accountNumber = "",
        customerId = "",
        customerType = CustomerTypeLocal.RESIDENCE,
        customerName = null,
        payType = PayTypeLocal.Unknown,
        accountBalanceType = AccountBalanceTypeLocal.UNKNOWN,
        accountBalance = "",
        preAgreedAmount = "",
        lastTopUpAmount = "",
        preferredPaymentDay = "",
        marketingEmail = MarketingConsentLocal.NO_CONSENT,
        marketingMail = MarketingConsentLocal.NO_CONSENT,
        marketingTelephone = MarketingConsentLocal.NO_CONSENT,
        readReminder = MarketingPreferenceLocal.UNKNOWN,
        isPhoneNumberRegistered = false,
        isPaperBill = false,
        bankDetails = null,
        contracts = emptyList(),
        isOnlineCustomer = false,
        landlinePhoneNumber = null,
        mobilePhoneNumber = null,
        primaryMobilePhoneNumber = null,
        contactTitle = null,
        contactFirstName = null,
        contactLastName = null,
        contactPhoneNumber = null,
        contactEmail = null,
        address = AccountAddressLocalModel(null, null, null, null, null, null, null, null, null, null, null),
        dabMasterDetails = emptyList()
    )
)

/**
 * Returns the same list instance each time rather than a copy.
 */
fun getAccountsStatusList(): List<AccountsStatusLocalModel> {
    return accountsStatusList
}

/**
 * Builds a new result on each call, so callers never share an instance.
 */
fun getEnergyHubResult(): EnergyHubResultLocalModel {
    return createEnergyHubResult()
}

fun getMeterReadStatus(): FuelUiModel {
    return createMeterReadStatus()
}

/**
 * Returns the single shared status built at file load.
 */
fun getMeterReadingSubmissionStatus(): MeterReadingSubmissionStatusResponse {
    return emptyMeterReadingSubmissionStatus
}

/**
 * Builds a new premise result on each call.
 */
fun getPremiseResult(): PremiseResultUIModel {
    return createPremiseResult()
}

/**
 * Reports no accounts, a single MPAN, no smart data eligibility and UNKNOWN onboarding.
 */
private fun createEligibilityModel(): EnergyHubEligibilityModel {
    return EnergyHubEligibilityModel(accounts = listOf(),
        isMultiMPAN = false,
        isSmartDataVisEligible = false,
        onBoardingStatus = OnBoardingStatus.UNKNOWN
    )
}

/**
 * Wraps a fresh eligibility model with an empty outcome string.
 */
private fun createEnergyHubResult(): EnergyHubResultLocalModel {
    return EnergyHubResultLocalModel(outcome = "",
        result = createEligibilityModel())
}

/**
 * Uses concrete enum values rather than unknowns: an electricity standard meter, a DUE reading
 * button, a LIVE read status, hidden closing views and an ACTUAL read category. Identifiers are
 * empty and there are no rate readings.
 */
private fun createMeterReadStatus(): FuelUiModel {
    return FuelUiModel(accountNumber = "",
        contractId = "",
        fuelType = FuelType.ELECTRICITY,
        meterType = MeterType.STANDARD,
        meterSerialNumber = "",
        rateReadings = emptyList(),
        meterReadingButtonState = MeterReadingButtonState.DUE,
        meterReadStatus = MeterReadStatusUi.LIVE,
        closingMeterViewsState = ClosingMeterViewsState.HIDE,
        showSmartMeterView = false, meterReadCategory = MeterReadCategory.ACTUAL)
}

/**
 * Blank customer with no premises, no unread messages and no selected premise.
 */
private fun createPremiseResult(): PremiseResultUIModel {
    return PremiseResultUIModel(
        customerID = "",
        customerType = "",
        customerName = "",
        title = null,
        firstName = null,
        lastName = null,
        salutation = null,
        unreadMessagesCount = 0,
        premises =  listOf(),
        selectedPremiseIndex = null)
}
