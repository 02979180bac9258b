/*
 * Reads the safety dialog's never-show-again flag, lowercasing the fuel type with Locale.ROOT
 * exactly as SafetyDialogStatusUseCase does, so reads and writes pass the same spelling.
 */
package com.fenbelix.edf.di.meter.reading

import com.fenbelix.edf.safetydialog.cache.SafetyDialogPreferences
import io.reactivex.Single
import java.util.Locale
import javax.inject.Inject

class SafetyDialogUseCase @Inject constructor(private val safetyDialogRepository: SafetyDialogPreferences) {

    fun isSafetyDialogNeverShowAgain(
        accountNumber: String,
        fuelType: String
    ): Single<Boolean> = safetyDialogRepository.isSafetyDialogNeverShowAgain(
        accountNumber,
        fuelType.lowercase(Locale.ROOT)
    )
}
