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
 * Placeholder result with no accounts, nested inside the empty payload and response below.
 */
private val emptyResult = Result(
    account = ArrayList(),
    transactionDate = ""
)
private val emptyPayload = Payload(
    transactionID = "",
    result = emptyResult
)
private val emptyResponse = Response(
    payload = emptyPayload
)

/**
 * Arguments are positional, so their order must follow the MeterReadingSubmissionStatusResponse
 * constructor; every field is empty, zero or an empty wrapper.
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
 * A single shared list holding one account whose fields are all empty, null or an
 * UNKNOWN/NO_CONSENT enum value.
 */
private val accountsStatusList: List<AccountsStatusLocalModel> = listOf(
    AccountsStatusLocalModel(
        identGuid = "",
        businessPartner = "",
        agreement = "",
        customerType = CustomerTypeLocal.RESIDENCE,
        customerName = null,
        paymentType = PayTypeLocal.Unknown,
        accountBalanceType = AccountBalanceTypeLocal.UNKNOWN,
        tariffName = "",
        tariffDescription = "",
        paymentFrequency = "",
        nickName = "",
        marketingConsent = MarketingConsentLocal.NO_CONSENT,
        marketingSms = MarketingConsentLocal.NO_CONSENT,
        marketingTariff = MarketingConsentLocal.NO_CONSENT,
        marketingOtherPref = MarketingPreferenceLocal.UNKNOWN,
        _2factorStatus = false,
        smartMeterInstalled = false,
        accountSuspended = null,
        contractAccount = emptyList(),
        smartBandingRequired = false,
        paymentDate = null,
        balance = null,
        epaymentUrn = null,
        notificationInd = null,
        summaryBillPdfUrl = null,
        lastEstimatedReadDate = null,
        balanceDueDate = null,
        billDueDate = null,
        address = AccountAddressLocalModel(null, null, null, null, null, null, null, null, null, null, null),
        dabDetails = emptyList()
    )
)

/**
 * Returns the same shared list on every call rather than building a new one.
 */
fun getAccountsStatusList(): List<AccountsStatusLocalModel> {
    return accountsStatusList
}

/**
 * Builds a new instance on each call, unlike the shared vals above.
 */
fun getEnergyHubResult(): EnergyHubResultLocalModel {
    return createEnergyHubResult()
}

fun getMeterReadStatus(): FuelUiModel {
    return createMeterReadStatus()
}

/**
 * Returns the same shared instance every time, so callers all see one object.
 */
fun getMeterReadingSubmissionStatus(): MeterReadingSubmissionStatusResponse {
    return emptyMeterReadingSubmissionStatus
}

fun getPremiseResult(): PremiseResultUIModel {
    return createPremiseResult()
}

/**
 * Reports the account as not eligible, not needing registration and with UNKNOWN onboarding.
 */
private fun createEligibilityModel(): EnergyHubEligibilityModel {
    return EnergyHubEligibilityModel(fuels = listOf(),
        eligible = false,
        needToBeRegistered = false,
        onboardingCompleteness = OnBoardingStatus.UNKNOWN
    )
}

private fun createEnergyHubResult(): EnergyHubResultLocalModel {
    return EnergyHubResultLocalModel(businessPartner = "",
        eligibility = createEligibilityModel())
}

/**
 * Defaults to an electricity standard meter with a DUE button, LIVE status and hidden closing
 * views.
 */
private fun createMeterReadStatus(): FuelUiModel {
    return FuelUiModel(supplyPointNumber = "",
        contractIdentifier = "",
        fuelType = FuelType.ELECTRICITY,
        meterType = MeterType.STANDARD,
        meterSerialNumber = "",
        registers = emptyList(),
        meterReadingButtonState = MeterReadingButtonState.DUE,
        meterReadStatusUi = MeterReadStatusUi.LIVE,
        closingMeterViews = ClosingMeterViewsState.HIDE,
        hasSaved = false, meterReadCategory = MeterReadCategory.ACTUAL)
}

/**
 * Uses 0 for customerType and null for paymentType; all other fields are empty.
 */
private fun createPremiseResult(): PremiseResultUIModel {
    return PremiseResultUIModel(
        transactionID = "",
        transactionDate= "" ,
        businessPartner = "" ,
        agreement = "",
        tariffName = "",
        nickName = "",
        address = "",
        customerType = 0,
        entitlements =  listOf(),
        paymentType = null)
}
