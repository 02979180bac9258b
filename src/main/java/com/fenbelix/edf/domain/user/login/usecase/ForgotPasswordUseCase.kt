package com.fenbelix.edf.domain.user.login.usecase

import com.fenbelix.edf.user.auth.UserRemoteSource
import io.reactivex.Completable
import javax.inject.Inject

/**
 * Asks for a password reset email for the given address.
 */
class ForgotPasswordUseCase @Inject constructor(private val userRemoteSource: UserRemoteSource) {

    // The remote source's forgot-password call (AuthGateway.forgotPassword).
    fun sendResetPasswordEmail(email: String): Completable = userRemoteSource.forgotPassword(email)
}
