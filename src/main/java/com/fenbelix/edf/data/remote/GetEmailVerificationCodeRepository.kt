/*
 * Passes the verification code request straight to the injected VerificationCodeSender, returning
 * its Completable unchanged and adding no logic.
 */
package com.fenbelix.edf.data.remote

import com.fenbelix.edf.user.remote.VerificationCodeSender
import io.reactivex.Completable
import javax.inject.Inject

class GetEmailVerificationCodeRepository @Inject constructor(
    private val getAttributeVerificationCodeRemoteSource: VerificationCodeSender
) {
    fun getEmailVerificationCode(): Completable =
        getAttributeVerificationCodeRemoteSource.requestVerificationCode()
}
