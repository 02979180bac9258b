/*
 * Declares the dashboard's data operations: next best action, account lookups, smart preference,
 * bills payment and meter reading submission. Each is returned as an RxJava Single, alongside
 * clear methods that return nothing.
 */
package com.fenbelix.edf.readings

import com.fenbelix.edf.fuel.FuelUiModel
import com.fenbelix.edf.fuel.SmartPreferencePresentationModel
import com.fenbelix.edf.cardpayment2.billspayment.presentation.BillsPaymentPresentationModel
import com.fenbelix.edf.data.remote.model.response.meter.polling.MeterReadingSubmissionStatusResponse
import com.fenbelix.edf.view.dashboard.home.NextBestActionUiModel
import com.fenbelix.edf.view.dashboard.readings.model.AccountUiModel
import io.reactivex.Single

interface DashboardRepository {
    fun getNextBestAction(clientId: String, accountNumbers: List<String>): Single<NextBestActionUiModel>
    fun clearLocalData()
    fun clearUserData()
    /**
     * In DashboardRepositoryImpl this returns the status stored by the last submitMeterReading,
     * not a fresh server result.
     */
    fun getMeterReadingSubmissionStatus(): Single<MeterReadingSubmissionStatusResponse>
    fun getSmartPreference(businessPartner: String): Single<SmartPreferencePresentationModel>
    fun clearAccountCache()
    /**
     * getAccount and getCachedAccount are separate operations; DashboardRepositoryImpl backs them
     * with different cache slots and different fetch flags.
     */
    fun getAccount(): Single<AccountUiModel>
    fun getCachedAccount(): Single<AccountUiModel>
    fun getBillsPayment(customerId: String, accountId: String, premiseNumber: String, fromDate: String, toDate: String): Single<BillsPaymentPresentationModel>
    fun submitMeterReading(fuelUiModel: FuelUiModel): Single<MeterReadingSubmissionStatusResponse>
}
