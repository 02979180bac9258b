/*
 * Declares how to fetch the next best action as a single-value Rx stream.
 */
package com.fenbelix.edf.customeractivity.data

import com.fenbelix.edf.view.dashboard.home.NextBestActionUiModel
import io.reactivex.Single

interface PremiseSearchUseCase {
    fun getNextBestAction(): Single<NextBestActionUiModel>
}
