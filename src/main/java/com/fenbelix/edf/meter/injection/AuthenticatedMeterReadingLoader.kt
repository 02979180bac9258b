/*
 * Authenticates first, then loads the smart preference model for the bpid that authentication
 * returns.
 */
package com.fenbelix.edf.meter.injection

import com.fenbelix.edf.data.remote.Authenticator
import com.fenbelix.edf.readings.DashboardRepository
import com.fenbelix.edf.fuel.SmartPreferencePresentationModel
import io.reactivex.Single
import javax.inject.Inject

class AuthenticatedMeterReadingLoader @Inject constructor(
    val meterReadingRepository: DashboardRepository,
    private val authenticator: Authenticator
) {
    /**
     * Because the repository call runs inside `flatMap`, a failed authentication ends the `Single`
     * with that error, and `getSmartPreference` is never called.
     */
    fun loadMeterReadings(): Single<SmartPreferencePresentationModel> {
        return authenticator.authenticate()
            .flatMap {
                meterReadingRepository.getSmartPreference(it.bpid)
            }
    }
}
