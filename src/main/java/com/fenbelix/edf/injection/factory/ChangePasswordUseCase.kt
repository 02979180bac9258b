/*
 * Passes the old and new password straight to UserRemoteSource and returns its Completable
 * unchanged, with no checks of its own.
 */
package com.fenbelix.edf.injection.factory

import com.fenbelix.edf.user.auth.UserRemoteSource
import io.reactivex.Completable
import javax.inject.Inject

class ChangePasswordUseCase @Inject constructor(
    private val authRepository: UserRemoteSource,
) {

    fun changePassword(oldPassword: String, newPassword: String): Completable {
        return authRepository.changePassword(oldPassword, newPassword)
    }
}
