package com.fenbelix.edf.user.remote

import com.fenbelix.edf.data.remote.UserCognitoApiService
import i.c.b

class VerificationCodeSender(private val userCognitoApiService: UserCognitoApiService) {
    /**
     * Takes no input; the attribute to verify is always the same fixed string.
     */
    fun requestVerificationCode(): b =
            userCognitoApiService.getAttributeVerificationCode(i.b.a.a.a(376))
}
