/*
 * Records the safety dialog's never-show-again flag for an account and fuel type. The fuel type is
 * lowercased with Locale.ROOT, so "GAS" and "gas" reach the store identically on any device
 * locale.
 */
package com.fenbelix.edf.di.meter.reading

import com.fenbelix.edf.safetydialog.cache.SafetyDialogPreferences
import io.reactivex.Single
import java.util.Locale
import javax.inject.Inject

class SafetyDialogStatusUseCase @Inject constructor(private val safetyDialogRepository: SafetyDialogPreferences) {

    fun setSafetyDialogNeverShowAgain(
        accountNumber: String,
        fuelType: String
    ): Single<Boolean> = safetyDialogRepository.setSafetyDialogNeverShowAgain(
        accountNumber,
        fuelType.lowercase(Locale.ROOT)
    )
}
