package com.fenbelix.edf.customeractivity.data

import com.fenbelix.edf.di.tariff2.PremiseRepository
import io.reactivex.Single

/**
 * The email check is answered by the premise eligibility call.
 */
class IsEmailVerifiedUseCase(private val premiseRepository: PremiseRepository) {
    fun isEmailVerified(): Single<Boolean> = premiseRepository.isPremiseEligible()

}
