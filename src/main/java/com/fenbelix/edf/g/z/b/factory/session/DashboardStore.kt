/*
 * Caches dashboard data for the session in one ValidatedData holder per kind of data, each created
 * with a starting value and, for most, a predicate over a field such as outcome or customerID.
 * Setters replace a holder's value, get methods expose it as an RxJava Single through
 * firstDistinctValue, and has methods report isValid. Premise selection lives inside the stored
 * PremiseResultUIModel, so the index setters read the current value and write back a copy. reset
 * and the clear methods put most holders back to their starting values, reusing the same factory
 * functions as the initializers.
 */
package com.fenbelix.edf.g.z.b.factory.session

import com.fenbelix.edf.di.AppScope
import com.fenbelix.edf.data.enegergyHubEligibility.localmodel.EnergyHubResultLocalModel
import com.fenbelix.edf.data.remote.model.response.meter.polling.MeterReadingSubmissionStatusResponse
import com.fenbelix.edf.domain.premise.model.contract.AccountsStatusLocalModel
import com.fenbelix.edf.domain.premise.model.tariff.TariffLocalModel
import com.fenbelix.edf.view.dashboard.bills.model.BillsHistoryUiModel
import com.fenbelix.edf.view.dashboard.home.HomeAction
import com.fenbelix.edf.view.dashboard.home.MeterReadType
import com.fenbelix.edf.view.dashboard.home.NextBestActionUiModel
import com.fenbelix.edf.view.dashboard.readings.model.AccountUiModel
import com.fenbelix.edf.view.dashboard.readings.model.PremiseResultUIModel
import com.fenbelix.edf.core.directdebit.model.DirectDebitSplitLocal
import com.fenbelix.edf.cardpayment2.billspayment.presentation.BillsPaymentPresentationModel

import io.reactivex.Single
import javax.inject.Inject

@AppScope
class DashboardStore @Inject constructor() {

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so
     * getMeterReadStatus is called here before any holder below exists.
     */
    init {
        // created on construction, the result is not kept
        ValidatedData.create(getMeterReadStatus())
    }

    private val premisesSubject: ValidatedData<PremiseResultUIModel> =
        ValidatedData.create(getPremiseResult()) {
            // The predicate passes once customerID holds non-whitespace text; isBlank treats empty
            // and all-whitespace strings alike.
            !it.customerID.isBlank()
        }

    private val energyHubSubject: ValidatedData<EnergyHubResultLocalModel> =
        ValidatedData.create(getEnergyHubResult()) {
            !it.outcome.isBlank()
        }

    /**
     * getPremiseResult is called again here, separately from the call that seeds premisesSubject.
     */
    init {
        // created on construction, the result is not kept
        ValidatedData.create(getPremiseResult()) {
            !it.customerID.isBlank()
        }
    }

    /**
     * Accounts start from a default AccountUiModel(); clearAccount and clearSecondAccount write
     * the same default back.
     */
    private val accountSubject: ValidatedData<AccountUiModel> =
        ValidatedData.create(AccountUiModel()) {
            !it.account.isBlank()
        }

    private val secondAccountSubject: ValidatedData<AccountUiModel> =
        ValidatedData.create(AccountUiModel()) {
            !it.account.isBlank()
        }

    private val accountsStatusSubject: ValidatedData<List<AccountsStatusLocalModel>> =
        ValidatedData.create(getAccountsStatusList()) {
            // Only the first status's outcome is tested; first() needs a non-empty list or throws
            // NoSuchElementException.
            !it.first().outcome.isBlank()
        }

    private val tariffSubject: ValidatedData<TariffLocalModel> =
        ValidatedData.create(TariffLocalModel()) {
            !it.outcome.isBlank()
        }

    private val directDebitSubject: ValidatedData<DirectDebitSplitLocal> =
        ValidatedData.create(DirectDebitSplitLocal()) {
            !it.outcome.isBlank()
        }

    private val nextBestActionSubject: ValidatedData<NextBestActionUiModel> =
            ValidatedData.create(NextBestActionUiModel(HomeAction.BLANK, MeterReadType.UNKNOWN, "")) {
                it.action != HomeAction.BLANK
            }

    private val billsHistorySubject: ValidatedData<BillsHistoryUiModel> =
        ValidatedData.create(BillsHistoryUiModel()) {
            !it.outcome.isBlank()
        }

    private val billsPaymentSubject: ValidatedData<BillsPaymentPresentationModel> =
        ValidatedData.create(BillsPaymentPresentationModel()) {
            // Unlike the others, validity here depends on a non-empty accounts list rather than an
            // outcome string.
            it.accounts.isNotEmpty()
        }

    /**
     * Created without a predicate; no clear method or has method covers this holder, and reset
     * leaves it as is.
     */
    private val meterReadingStatusSubject: ValidatedData<MeterReadingSubmissionStatusResponse> =
            ValidatedData.create(getMeterReadingSubmissionStatus())

    /**
     * Private: callers blank accounts through clearAccounts, which always clears both together.
     */
    private fun clearAccount() = setAccount(AccountUiModel())

    private fun clearSecondAccount() = setSecondAccount(AccountUiModel())

    fun clearTariff() = setTariff(TariffLocalModel())

    fun setAccount(account: AccountUiModel) = accountSubject.setValue(account)

    fun setSecondAccount(account: AccountUiModel) = secondAccountSubject.setValue(account)

    fun setBillsHistory(billsHistoryUIModel: BillsHistoryUiModel) =
        billsHistorySubject.setValue(billsHistoryUIModel)

    fun setBillsPayment(billsPaymentPresentationModel: BillsPaymentPresentationModel) =
        billsPaymentSubject.setValue(billsPaymentPresentationModel)

    fun setAccountsStatus(accountsStatusLocalModelList: List<AccountsStatusLocalModel>) =
        accountsStatusSubject.setValue(accountsStatusLocalModelList)

    fun setDirectDebitSplitAmount(directDebitSplitAmountLocalModel: DirectDebitSplitLocal) =
        directDebitSubject.setValue(directDebitSplitAmountLocalModel)

    fun setEnergyHubEligibility(energyHubEligibilityModel: EnergyHubResultLocalModel) =
        energyHubSubject.setValue(energyHubEligibilityModel)

    fun setMeterReadingStatus(meterReadingSubmissionStatusResponse: MeterReadingSubmissionStatusResponse) =
            meterReadingStatusSubject.setValue(meterReadingSubmissionStatusResponse)

    fun setNextBestAction(nextBestAction: NextBestActionUiModel) =
            nextBestActionSubject.setValue(nextBestAction)

    /**
     * Replaces the whole premise result, including both selection indexes.
     */
    fun setPremises(premises: PremiseResultUIModel) {
        premisesSubject.setValue(premises)
    }

    /**
     * Changing the selected account also blanks both accounts before the premise is updated.
     */
    fun setSelectedPremiseAccountIndex(selectedAccountIndex: Int?) {

        clearAccounts()

        // Reads the current value directly; if selectedPremiseIndex is null or past the list end,
        // no index matches and every premise is kept unchanged, though the accounts were still
        // cleared above.
        with(premisesSubject.value) {
            // only the premise at the selected index takes the new value
            val updatedPremises = premises.mapIndexed { index, premise ->
                if (index == selectedPremiseIndex) premise.copy(selectedPremiseAccountIndex = selectedAccountIndex) else premise
            }
            // Stores a copy; only selectedPremiseAccountIndex on the selected premise differs, e.g.
            // index 1 of 3 premises.
            premisesSubject.setValue(copy(premises = updatedPremises))
        }
    }

    /**
     * Only the premise index changes; stored account indexes stay, and unlike
     * setSelectedPremiseAccountIndex no accounts are cleared.
     */
    fun setSelectedPremiseIndex(selectedPremiseIndex: Int?) =
        with(premisesSubject.value) {
            premisesSubject.setValue(copy(selectedPremiseIndex = selectedPremiseIndex))
        }

    fun setTariff(tariffLocalModel: TariffLocalModel) = tariffSubject.setValue(tariffLocalModel)

    /**
     * Getters return firstDistinctValue of the matching holder; the setters and reset are the only
     * writers.
     */
    fun getTariff(): Single<TariffLocalModel> = tariffSubject.firstDistinctValue()

    fun getAccount(): Single<AccountUiModel> = accountSubject.firstDistinctValue()

    fun getSecondAccount(): Single<AccountUiModel> = secondAccountSubject.firstDistinctValue()

    fun getBillsHistory(): Single<BillsHistoryUiModel> = billsHistorySubject.firstDistinctValue()

    fun getAccountsStatus(): Single<List<AccountsStatusLocalModel>> =
        accountsStatusSubject.firstDistinctValue()

    fun getDirectDebitSplitAmount(): Single<DirectDebitSplitLocal> =
        directDebitSubject.firstDistinctValue()

    fun getEnergyHub(): Single<EnergyHubResultLocalModel> = energyHubSubject.firstDistinctValue()

    /**
     * Each has method reports isValid of its holder, which carries the predicate given at
     * creation.
     */
    fun hasAccountsStatus(): Boolean = accountsStatusSubject.isValid()

    fun hasAccount(): Boolean = accountSubject.isValid()

    fun hasSecondAccount(): Boolean = secondAccountSubject.isValid()

    fun hasBillsHistory(): Boolean = billsHistorySubject.isValid()

    fun hasDirectDebitSplit(): Boolean = directDebitSubject.isValid()

    fun hasEnergyHub(): Boolean = energyHubSubject.isValid()

    fun hasNextBestAction(): Boolean = nextBestActionSubject.isValid()

    fun hasPremises(): Boolean = premisesSubject.isValid()

    fun hasTariff(): Boolean = tariffSubject.isValid()

    fun getMeterReadingStatus(): Single<MeterReadingSubmissionStatusResponse> = meterReadingStatusSubject.firstDistinctValue()

    fun getNextBestAction(): Single<NextBestActionUiModel> = nextBestActionSubject.firstDistinctValue()

    fun getPremises(): Single<PremiseResultUIModel> = premisesSubject.firstDistinctValue()

    /**
     * Blanks the first and second account together; setSelectedPremiseAccountIndex relies on this.
     */
    fun clearAccounts() {
        clearAccount()
        clearSecondAccount()
    }

    fun clearBillsHistory() = setBillsHistory(BillsHistoryUiModel())

    fun clearBillsPayment() = setBillsPayment(BillsPaymentPresentationModel())

    /**
     * getAccountsStatusList and getEnergyHubResult also seed these holders, so clearing restores
     * the construction-time values.
     */
    fun clearAccountsStatus() = setAccountsStatus(getAccountsStatusList())

    fun clearEnergyHub() = setEnergyHubEligibility(getEnergyHubResult())

    /**
     * Restores starting values for tariff, energy hub, premises, both accounts, statuses, next
     * best action, bills history and bills payment; direct debit and meter reading status keep
     * their current values.
     */
    fun reset() {
        clearTariff()
        clearEnergyHub()
        setPremises(getPremiseResult())
        clearAccounts()
        clearAccountsStatus()
        setNextBestAction(NextBestActionUiModel(HomeAction.BLANK, MeterReadType.UNKNOWN, ""))
        clearBillsHistory()
        clearBillsPayment()
    }
}
