/*
 * Fetches the bills-payment model for the currently selected premise and account over a range
 * given as two date strings. Premises load first, and their response supplies the customer,
 * premise and contract account ids that flatMap feeds into the bills request.
 */
package com.fenbelix.edf.dashboard.usecase

import com.fenbelix.edf.di.tariff2.PremiseRepository
import com.fenbelix.edf.readings.DashboardRepository
import com.fenbelix.edf.cardpayment2.billspayment.presentation.BillsPaymentPresentationModel
import io.reactivex.Single
import javax.inject.Inject

class MeterReadingsUseCase @Inject constructor(
    private val meterReadingRepository: DashboardRepository,
    private val premiseRepository: PremiseRepository
) {

    fun fetchBillsPayment(
        fromDate: String,
        toDate: String
    ): Single<BillsPaymentPresentationModel> =

        premiseRepository.getPremises().flatMap { response ->

            val premises = response.premises
            // A null selected index falls back to the first premise. An empty list or an
            // out-of-range index throws inside flatMap, and the Single then emits that as an
            // error.
            val premise = premises[response.selectedPremiseIndex ?: 0]
            val premiseAccounts = premise.accounts
            // The selected account entry, the first one when its index is null, is reduced with
            // first() to the account whose id is sent.
            val account = premiseAccounts[premise.selectedPremiseAccountIndex ?: 0].first()

            val contractAccountNumber = account.accountId
            val customerId = response.customerID
            val premiseNumber = premise.premiseNumber

            // The bills request starts only after premises emit, so the ids always come from
            // the current selection.
            meterReadingRepository.getBillsPayment(
                customerId,
                contractAccountNumber,
                premiseNumber,
                fromDate,
                toDate
            )
        }
}
