/*
 * Switches the active account. On subscription it clears local dashboard data and stored accounts,
 * then records the new index.
 */
package com.fenbelix.edf.customeractivity.data

import com.fenbelix.edf.readings.DashboardRepository
import com.fenbelix.edf.di.tariff2.PremiseRepository
import io.reactivex.Single
import javax.inject.Inject

class AccountSwitchUseCase @Inject constructor(
    private val meterReadingRepository: DashboardRepository,
    private val premiseRepository: PremiseRepository
) {

    fun switchAccount(accountIndex: Int): Single<Unit> {
        // Deferred, so nothing is cleared until subscription.
        return Single.fromCallable {
            meterReadingRepository.clearLocalData()
            premiseRepository.clearAccounts()
            // Updates the selected account index
            premiseRepository.setSelectedAccountIndex(accountIndex)
        }
    }


}
