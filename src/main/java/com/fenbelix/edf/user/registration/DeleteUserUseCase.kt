package com.fenbelix.edf.user.registration

import com.fenbelix.edf.user.auth.UserRemoteSource
import io.reactivex.Completable
import javax.inject.Inject

class DeleteUserUseCase @Inject constructor(private val authRepository: UserRemoteSource) {

    /**
     * The verification email is resent only once the Completable is subscribed.
     */
    fun resendEmail(userId: String): Completable = authRepository.resendEmail(userId)
}
