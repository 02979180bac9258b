/*
 * Clears local dashboard data as soon as resetMeterReadings is called, before subscription, then
 * returns a Single of Unit.
 */
package com.fenbelix.edf.customeractivity.data

import com.fenbelix.edf.readings.DashboardRepository
import io.reactivex.Single
import javax.inject.Inject

class ResetMeterReadingUseCase @Inject constructor(private val meterReadingRepository: DashboardRepository) {

    fun resetMeterReadings(): Single<Unit> {
        meterReadingRepository.clearLocalData()
        return Single.just(Unit)
    }

}
