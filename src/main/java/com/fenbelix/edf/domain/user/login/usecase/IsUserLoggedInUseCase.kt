package com.fenbelix.edf.domain.user.login.usecase

import com.fenbelix.edf.user.auth.UserRemoteSource
import io.reactivex.Single

/**
 * Emits whether the user signed in last still has a valid session.
 */
class IsUserLoggedInUseCase(private val userRemoteSource: UserRemoteSource) {

    fun execute(): Single<Boolean> = userRemoteSource.getSession().map { it.isValid }
}
