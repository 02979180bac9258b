/*
 * Forwards a contract account number to the paperless preferences to record never showing the
 * go-paperless prompt again, returning their Single unchanged.
 */
package com.fenbelix.edf.dashboard.usecase

import com.fenbelix.edf.paperless.PaperlessPreferences
import io.reactivex.Single
import javax.inject.Inject

class GoPaperlessRegistrationUseCase @Inject constructor(private val goPaperlessRepository: PaperlessPreferences) {

    fun setGoPaperlessNeverShowAgain(
        accountContractNumber: String
    ): Single<Boolean> = goPaperlessRepository.setGoPaperlessNeverShowAgain(accountContractNumber)
}
