/*
 * Holds an injected DashboardRepository but declares no methods, so it does nothing.
 */
package com.fenbelix.edf.customeractivity.data

import com.fenbelix.edf.readings.DashboardRepository
import javax.inject.Inject

class MeterReadingUseCase @Inject constructor(private val meterReadingRepository: DashboardRepository){
}
