package com.fenbelix.edf.domain.user.login.usecase

import com.fenbelix.edf.data.remote.model.request.auth.UserAuthRequest
import com.fenbelix.edf.user.auth.UserRemoteSource
import io.reactivex.Single
import javax.inject.Inject

/**
 * Signs the user in; emits whether the session obtained is valid.
 */
class LoginUseCase @Inject constructor(private val userRemoteSource: UserRemoteSource) {

    /**
     * A failed login call errors the Single. False means a session came back but is not valid.
     */
    fun execute(username: String, password: String): Single<Boolean> =
        userRemoteSource.login(UserAuthRequest(username, password))
            .map { it.isValid }
}
