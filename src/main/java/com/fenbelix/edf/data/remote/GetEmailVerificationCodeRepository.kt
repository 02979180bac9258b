package com.fenbelix.edf.data.remote

import com.fenbelix.edf.user.remote.VerificationCodeSender
import io.reactivex.Completable

class GetEmailVerificationCodeRepository(
    private val getAttributeVerificationCodeRemoteSource: VerificationCodeSender
) {
    fun getEmailVerificationCode(): Completable =
        getAttributeVerificationCodeRemoteSource.requestVerificationCode()
}
