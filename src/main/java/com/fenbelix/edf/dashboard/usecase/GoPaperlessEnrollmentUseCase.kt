/*
 * Forwards a contract account number to the paperless preferences to mark the go-paperless prompt
 * closed, returning their Single as is.
 */
package com.fenbelix.edf.dashboard.usecase

import com.fenbelix.edf.paperless.PaperlessPreferences
import io.reactivex.Single
import javax.inject.Inject

class GoPaperlessEnrollmentUseCase @Inject constructor(private val goPaperlessRepository: PaperlessPreferences) {

    fun setGoPaperlessClosed(accountContractNumber: String): Single<Boolean> =
        goPaperlessRepository.setGoPaperlessClosed(accountContractNumber)

}
