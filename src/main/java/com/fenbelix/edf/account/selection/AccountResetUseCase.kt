package com.fenbelix.edf.account.selection

import com.fenbelix.edf.readings.DashboardRepository
import io.reactivex.Single
import javax.inject.Inject

/**
 * Use case that resets the energy account state.
 *
 * @property meterReadingRepository the [DashboardRepository] to be used in order to reset account.
 */
class AccountResetUseCase @Inject constructor(private val meterReadingRepository: DashboardRepository) {

    /**
     * Reset the account state.
     *
     * @return a [Single] with the result of this operation.
     */
    fun resetAccount(): Single<Unit> {
        // The reset runs as soon as this method is called, before anything subscribes.
        meterReadingRepository.clearAccountCache()

        // Always succeeds with Unit; the Single does not carry the reset's outcome.
        return Single.just(Unit)
    }
}
