/*
 * Exposes one call that asks the dashboard repository to clear its local data.
 */
package com.fenbelix.edf.meter.injection

import com.fenbelix.edf.readings.DashboardRepository
import javax.inject.Inject

class MeterReadingResetter @Inject constructor(private val meterReadingRepository: DashboardRepository) {
    fun resetMeterReadings() {
        meterReadingRepository.clearLocalData()
    }
}
