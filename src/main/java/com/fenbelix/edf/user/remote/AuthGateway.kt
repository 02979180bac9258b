/*
 * Declares the authentication contract: logging in and reading the current session each yield a
 * CognitoUserSession, while password reset only signals completion.
 */
package com.fenbelix.edf.user.remote

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession
import com.fenbelix.edf.data.remote.model.request.auth.UserAuthRequest
import io.reactivex.Completable
import io.reactivex.Single

interface AuthGateway {
    fun login(request: UserAuthRequest): Single<CognitoUserSession>
    fun forgotPassword(username: String): Completable
    fun currentSession(): Single<CognitoUserSession>
}
