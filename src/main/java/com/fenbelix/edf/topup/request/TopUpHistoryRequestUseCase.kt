/*
 * Builds the top-up history request by zipping premise results, which give the customer ID, with
 * account statuses, whose account numbers all go into the request. The date range runs from
 * DateFormatter's date one year ago to today.
 */
package com.fenbelix.edf.topup.request

import com.fenbelix.edf.data.remote.model.request.topup.TopUpHistoryRequest
import com.fenbelix.edf.datetime.DateFormatter
import com.fenbelix.edf.di.tariff2.AccountsStatusUseCase
import com.fenbelix.edf.g.w.injection.PremiseResultSource
import com.fenbelix.edf.domain.premise.model.contract.AccountsStatusLocalModel
import com.fenbelix.edf.view.dashboard.readings.model.PremiseResultUIModel
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class TopUpHistoryRequestUseCase @Inject constructor(
    private val localContractStatusProvider: AccountsStatusUseCase,
    private val dateTimeEvaluator: DateFormatter,
    private val getPremisesUseCase: PremiseResultSource
) {

    fun createTopUpHistoryRequest(): Single<TopUpHistoryRequest> {
        // Both sources must succeed, and an error from either fails the returned Single.
        return Single.zip(
            getPremisesUseCase.fetchPremiseResults(),
            localContractStatusProvider.getAccountsStatus(),
            BiFunction { premises, contracts -> buildTopUpHistoryRequest(premises, contracts) })
    }

    private fun buildTopUpHistoryRequest(
        premises: PremiseResultUIModel,
        contracts: List<AccountsStatusLocalModel>
    ): TopUpHistoryRequest {

        // The dates are read when the zip fires, not when createTopUpHistoryRequest is called, so
        // a late subscription uses the later dates.
        return TopUpHistoryRequest(
            customerID = premises.customerID,
            startDate = dateTimeEvaluator.getDateOneYearAgo(),
            endDate = dateTimeEvaluator.getToday(),
            accounts = contracts.map { it.accountNumber }
        )
    }
}
