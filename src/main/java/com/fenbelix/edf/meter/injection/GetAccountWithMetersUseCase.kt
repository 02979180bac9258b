/*
 * Returns the dashboard repository's account Single unchanged. Contract lookup and reading
 * submission both build on this call.
 */
package com.fenbelix.edf.meter.injection

import com.fenbelix.edf.readings.DashboardRepository
import com.fenbelix.edf.view.dashboard.readings.model.AccountUiModel
import io.reactivex.Single
import javax.inject.Inject

class GetAccountWithMetersUseCase @Inject constructor(private val meterReadingRepository: DashboardRepository) {
  fun execute(): Single<AccountUiModel> {
    return meterReadingRepository.getAccount()
  }

}
