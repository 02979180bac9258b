package com.fenbelix.edf.user.registration

import com.fenbelix.edf.user.auth.UserRemoteSource
import io.reactivex.Completable
import javax.inject.Inject

class DeleteUserUseCase @Inject constructor(private val authRepository: UserRemoteSource) {

    /**
     * Deletion is deferred until the Completable is subscribed.
     */
    fun deleteUser(userId: String): Completable = authRepository.deleteUser(userId)
}
