/*
 * Passes a contract account number to the paperless preferences and returns their answer on
 * showing the go-paperless prompt unchanged.
 */
package com.fenbelix.edf.dashboard.usecase

import com.fenbelix.edf.paperless.PaperlessPreferences
import io.reactivex.Single
import javax.inject.Inject

class GoPaperlessCancellationUseCase @Inject constructor(private val goPaperlessRepository: PaperlessPreferences) {

    fun shouldShowGoPaperless(
        contractAccountNumber: String
    ): Single<Boolean> = goPaperlessRepository.shouldShowGoPaperless(contractAccountNumber)
}
