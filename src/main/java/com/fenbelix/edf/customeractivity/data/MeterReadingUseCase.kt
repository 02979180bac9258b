package com.fenbelix.edf.customeractivity.data

import com.fenbelix.edf.readings.DashboardRepository

/**
 * Holds the repository but exposes no operations.
 */
class MeterReadingUseCase(private val meterReadingRepository: DashboardRepository){
}
