/*
 * Saves smart meter preference changes for one account through PremiseRepository.
 */
package com.fenbelix.edf.di.sync

import com.fenbelix.edf.di.tariff2.PremiseRepository
import com.fenbelix.edf.domain.preferences.model.SmartMeterPreferencesModel
import io.reactivex.Single
import javax.inject.Inject

class SaveSmartMeterPreferencesUseCase @Inject constructor(
    private val premiseRepository: PremiseRepository
) {
    /**
     * Adds nothing of its own: the repository's Single<Boolean> goes straight back to the caller.
     */
    fun saveSmartMeterPreferences(changes: SmartMeterPreferencesModel, accountId: String): Single<Boolean> =
        premiseRepository.saveSmartMeterPreferences(changes, accountId)
}
