/*
 * Changes a password by handing the old and new values straight to UserCognitoApiService, with no
 * connectivity check of its own.
 */
package com.fenbelix.edf.user.remote

import com.fenbelix.edf.data.remote.UserCognitoApiService
import javax.inject.Inject

class PasswordChanger @Inject constructor(private val userCognitoApiService: UserCognitoApiService) {
    fun changePassword(oldPassword: String, newPassword: String) =
            userCognitoApiService.changePassword(oldPassword, newPassword)
}
