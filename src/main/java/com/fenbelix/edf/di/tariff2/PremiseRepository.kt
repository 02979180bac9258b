/*
 * Declares the premise data that the use cases and selection providers rely on. It covers premises
 * and their selected indices, account statuses, bills, tariffs, eligibility checks, preference
 * saves and clearing state. Reads return RxJava Singles, while the index setters and clear methods
 * return nothing. The nullable selected indices are turned into SelectionResult values by
 * SelectedPremiseProvider and SelectedAccountProvider.
 */
package com.fenbelix.edf.di.tariff2

import com.fenbelix.edf.adhoc.model.AdhocBalanceHolder
import com.fenbelix.edf.adhoc.model.AdhocUpdateResult
import com.fenbelix.edf.adhoc.model.CreateAdhocBalanceLocalModel
import com.fenbelix.edf.data.enegergyHubEligibility.localmodel.EnergyHubResultLocalModel
import com.fenbelix.edf.data.remote.model.request.meter.payg.create.CreateAmbWorkflowRequest
import com.fenbelix.edf.domain.preferences.model.ContactPreferencesModel
import com.fenbelix.edf.domain.preferences.model.SmartMeterPreferencesModel
import com.fenbelix.edf.domain.premise.model.contract.AccountsStatusLocalModel
import com.fenbelix.edf.domain.premise.model.tariff.TariffUIModel
import com.fenbelix.edf.core.directdebit.model.DirectDebitSplitUi
import com.fenbelix.edf.view.dashboard.bills.model.BillsHistoryUiModel
import com.fenbelix.edf.view.dashboard.readings.model.PremiseResultUIModel
import io.reactivex.Single

/**
 * A repository to retrieve and provide premise information.
 */
@SuppressWarnings("TooManyMethods")
interface PremiseRepository {
    /**
     * SelectedPremiseProvider reads selectedPremiseIndex and premises from this result. A non-null
     * index must lie inside premises, or the lookup fails.
     */
    fun getPremises(): Single<PremiseResultUIModel>
    fun getSelectedPremiseId(): Single<String>
    fun getCustomerId2(): Single<String>
    /**
     * The signed-in user's email address, which the meter-photo and payment emails are sent from.
     */
    fun userEmail(): Single<String>
    fun getMeterDetails(accountId: String): Single<AdhocBalanceHolder>
    /**
     * AccountsStatusUseCase passes all selected account IDs at once and overwrites payType on each
     * returned status.
     */
    fun getAccountsStatusByIds(accountIds: List<String>): Single<List<AccountsStatusLocalModel>>
    fun getBillsHistory(premiseId: String, accountId: String): Single<BillsHistoryUiModel>
    fun getTariff(accountIds: List<String>, lang: String): Single<TariffUIModel>
    /**
     * Null is accepted; SelectedPremiseProvider maps a null selectedPremiseIndex to
     * EmptySelection.
     */
    fun setSelectedPremiseIndex(selectedPremiseIndex: Int?)
    /**
     * Null is accepted; SelectedAccountProvider maps a null selectedPremiseAccountIndex to
     * EmptySelection.
     */
    fun setSelectedAccountIndex(selectedPremiseAccountIndex: Int?)
    /**
     * Called by SaveContactPreferencesUseCase, which hands the Boolean result straight back.
     */
    fun saveContactPreferences(changes: ContactPreferencesModel, accountId: String): Single<Boolean>
    /**
     * Called by SaveSmartMeterPreferencesUseCase, which hands the Boolean result straight back.
     */
    fun saveSmartMeterPreferences(changes: SmartMeterPreferencesModel, accountId: String): Single<Boolean>
    fun isPremiseEligible(): Single<Boolean>
    fun isAccountEligible(accountId: String, landlinePhoneNumber: String?, mobilePhoneNumber: String?): Single<Boolean>
    fun createAmbWorkflow(createAmbWorkflowRequest: CreateAmbWorkflowRequest): Single<CreateAdhocBalanceLocalModel>
    fun getMeterInfo(accountId: String, meterId: String): Single<DirectDebitSplitUi>
    fun getEnergyHubEligibility(accountId: String, premiseId: String): Single<EnergyHubResultLocalModel>
    fun getContractDetails(accountId: String): Single<AdhocUpdateResult>
    fun clearAccounts()
    fun clearPremiseSelection()
    fun resetState()
    fun clearSession()

}
