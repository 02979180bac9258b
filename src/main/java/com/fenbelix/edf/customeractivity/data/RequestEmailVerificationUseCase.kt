/*
 * Requests an e-mail verification code every time, returning the repository's Completable without
 * first checking whether the address is already verified.
 */
package com.fenbelix.edf.customeractivity.data

import com.fenbelix.edf.data.remote.GetEmailVerificationCodeRepository
import io.reactivex.Completable
import javax.inject.Inject

class RequestEmailVerificationUseCase @Inject constructor(private val getEmailVerificationCodeRepository: GetEmailVerificationCodeRepository) {
    fun requestVerificationCode(): Completable = getEmailVerificationCodeRepository.getEmailVerificationCode()

}
