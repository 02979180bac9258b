/*
 * Reports e-mail verification by returning the premise repository's isPremiseEligible result
 * unchanged.
 */
package com.fenbelix.edf.customeractivity.data

import com.fenbelix.edf.di.tariff2.PremiseRepository
import io.reactivex.Single
import javax.inject.Inject

class IsEmailVerifiedUseCase @Inject constructor(private val premiseRepository: PremiseRepository) {
    fun isEmailVerified(): Single<Boolean> = premiseRepository.isPremiseEligible()

}
