/*
 * Asks UserCognitoApiService for an attribute verification code. The attribute is named by a
 * StringTable lookup rather than by a caller argument.
 */
package com.fenbelix.edf.user.remote

import com.fenbelix.edf.data.remote.UserCognitoApiService
import app.strings.StringTable
import io.reactivex.Completable
import javax.inject.Inject

class VerificationCodeSender @Inject constructor(private val userCognitoApiService: UserCognitoApiService) {
    fun requestVerificationCode(): Completable =
            userCognitoApiService.getAttributeVerificationCode(StringTable.lookupString(376))
}
