/*
 * Fetches the next best action in three ordered steps: it loads the premises, maps them with
 * CardSearchRequestMapper into a search request, then asks the dashboard repository for the
 * action. The request's customerID and account fill that query. Each step waits for the previous
 * emission, and an error at any step ends the chain.
 */
package com.fenbelix.edf.customeractivity.data

import com.fenbelix.edf.readings.DashboardRepository
import com.fenbelix.edf.di.tariff2.PremiseRepository
import com.fenbelix.edf.di.usecase.feature.reading.summary.CardSearchRequestMapper
import com.fenbelix.edf.view.dashboard.home.NextBestActionUiModel
import io.reactivex.Single

class PremiseSearchUseCaseImpl(
    private val premiseRepository: PremiseRepository,
    private val meterReadingRepository: DashboardRepository,
    private val searchDataRequestMapper: CardSearchRequestMapper
) : PremiseSearchUseCase {

    override fun getNextBestAction(): Single<NextBestActionUiModel> {
        return premiseRepository.getPremises()
            .map {
                searchDataRequestMapper.map(it)
            }
            .flatMap {
                meterReadingRepository.getNextBestAction(
                    clientId = it.customerID,
                    accountNumbers = it.account
                )
            }
    }


}
