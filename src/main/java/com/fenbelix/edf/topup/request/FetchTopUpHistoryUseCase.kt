/*
 * Loads top-up history as a UI model: TopUpHistoryRequestUseCase builds the request,
 * TopUpHistoryRepository fetches it, and TopUpHistoryMapper converts the result.
 */
package com.fenbelix.edf.topup.request

import com.fenbelix.edf.data.payg.topup.TopUpHistoryRepository
import com.fenbelix.edf.adhoc.model.TopUpHistoryUiModel
import com.fenbelix.edf.view.payg.paygpage.topuphistory.mapping.TopUpHistoryMapper
import io.reactivex.Single
import javax.inject.Inject

class FetchTopUpHistoryUseCase @Inject constructor(
    private val topUpHistoryRepository: TopUpHistoryRepository,
    private val topUpHistoryLocalToUiMapper: TopUpHistoryMapper,
    private val getTopUpHistoryRequestUseCase: TopUpHistoryRequestUseCase
) {
    fun fetchTopUpHistory(): Single<TopUpHistoryUiModel> {
        // The repository call waits for the built request, and an error at any step ends the
        // returned Single with that error.
        return getTopUpHistoryRequestUseCase.createTopUpHistoryRequest()
            .flatMap { request ->
                topUpHistoryRepository.getTopUpHistory(request).map {
                    topUpHistoryLocalToUiMapper.map(it)
                }
            }
    }
}
