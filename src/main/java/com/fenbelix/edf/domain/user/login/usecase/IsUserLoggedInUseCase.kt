package com.fenbelix.edf.domain.user.login.usecase

import com.fenbelix.edf.user.auth.UserRemoteSource
import io.reactivex.Single
import javax.inject.Inject

/**
 * Emits whether the user signed in last still has a valid session.
 */
class IsUserLoggedInUseCase @Inject constructor(private val userRemoteSource: UserRemoteSource) {

    /**
     * Errors from fetching the session pass through; they do not become false.
     */
    fun execute(): Single<Boolean> = userRemoteSource.getSession().map { it.isValid }
}
