package com.fenbelix.edf.user.remote

import com.fenbelix.edf.data.remote.UserCognitoApiService

class PasswordChanger(private val userCognitoApiService: UserCognitoApiService) {
    /**
     * Passes both passwords straight through; no checks are applied here.
     */
    fun changePassword(oldPassword: String, newPassword: String) =
            userCognitoApiService.changePassword(oldPassword, newPassword)
}
