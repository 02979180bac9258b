/*
 * Clears local meter-reading data, fetches account statuses, and then picks one of two account
 * loaders. It loads with dummy meters when any contract of the first account status awaits an
 * opening meter reading, and loads with real meters otherwise. The result is typed `Any` because
 * the two branches can emit different types.
 */
package com.fenbelix.edf.meter.injection

import com.fenbelix.edf.domain.premise.model.contract.AccountStatusUiModel
import com.fenbelix.edf.domain.premise.model.contract.MeterReadStatusUi
import com.fenbelix.edf.g.w.injection.AccountStatusRepository
import com.fenbelix.edf.readings.DashboardRepository
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class MeterReadingStateLoader @Inject constructor(
    private val meterReadingRepository: DashboardRepository,
    private val getAccountStatusUseCase: AccountStatusRepository,
    private val getAccountWithDummyMetersUseCase: AccountReadinessUseCase,
    private val getAccountWithMetersUseCase: GetAccountWithMetersUseCase
) {
    /**
     * The local data is cleared as soon as this method is called, not when the returned `Single`
     * is subscribed, because `resetMeterReadingData` runs while the `zip` arguments are built.
     */
    fun loadMeterReadingState(): Single<Any> =
        Single
            .zip(
                resetMeterReadingData(),
                getAccountStatusUseCase.getAccountStatuses(),
                // Keeps only the account statuses once the reset has completed
                BiFunction<Unit, List<AccountStatusUiModel>, List<AccountStatusUiModel>> { _, accountStatusList ->
                    accountStatusList
                }
            )
            .flatMap { accountStatus ->
                if (hasOpeningMeterReading(accountStatus.first())){
                    // Only the first account status is checked; an empty list makes `first()`
                    // throw, and the `Single` reports that as an error.
                    getAccountWithDummyMetersUseCase.execute()
                }else{
                    getAccountWithMetersUseCase.execute()
                }
            }

    /**
     * This is true if at least one contract has the opening meter reading status, and false for an
     * empty contract list.
     */
    private fun hasOpeningMeterReading(model: AccountStatusUiModel): Boolean =
        model.contracts.any { it.meterReadStatus == MeterReadStatusUi.OPENING_METER_READING }

    /**
     * The `Single.just(Unit)` only gives `zip` a value to pair with the statuses.
     */
    private fun resetMeterReadingData(): Single<Unit> {
        meterReadingRepository.clearLocalData()
        return Single.just(Unit)
    }
}
