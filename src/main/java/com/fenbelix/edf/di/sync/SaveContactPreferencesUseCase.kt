/*
 * Saves contact preference changes for one account through PremiseRepository.
 */
package com.fenbelix.edf.di.sync

import com.fenbelix.edf.di.tariff2.PremiseRepository
import com.fenbelix.edf.domain.preferences.model.ContactPreferencesModel
import io.reactivex.Single
import javax.inject.Inject

class SaveContactPreferencesUseCase @Inject constructor(
    private val premiseRepository: PremiseRepository
) {
    /**
     * Adds nothing of its own: the repository's Single<Boolean> goes straight back to the caller.
     */
    fun saveContactPreferences(changes: ContactPreferencesModel, accountId: String): Single<Boolean> =
        premiseRepository.saveContactPreferences(changes, accountId)
}
