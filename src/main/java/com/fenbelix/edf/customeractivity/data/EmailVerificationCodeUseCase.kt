package com.fenbelix.edf.customeractivity.data

import com.fenbelix.edf.data.remote.GetEmailVerificationCodeRepository
import io.reactivex.Completable
import javax.inject.Inject

class EmailVerificationCodeUseCase @Inject constructor(
    private val getEmailVerificationCodeRepository: GetEmailVerificationCodeRepository,
    private val isEmailVerifiedUseCase: IsEmailVerifiedUseCase) {
    // Blocks until the verification state is known; no code is requested for an already verified e-mail
    fun requestVerificationCode(): Completable  = Completable.defer {
        if(isEmailVerifiedUseCase.isEmailVerified().blockingGet()) {
            Completable.complete()
        } else {
            getEmailVerificationCodeRepository.getEmailVerificationCode()
        }
    }

}
