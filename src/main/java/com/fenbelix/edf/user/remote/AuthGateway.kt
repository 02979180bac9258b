package com.fenbelix.edf.user.remote

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession
import com.fenbelix.edf.data.remote.model.request.auth.UserAuthRequest
import i.c.b
import i.c.q

/**
 * Login and currentSession yield a Cognito user session, while forgotPassword signals only
 * completion or failure.
 */
interface AuthGateway {
    fun login(request: UserAuthRequest): q<CognitoUserSession>
    fun forgotPassword(username: String): b
    fun currentSession(): q<CognitoUserSession>
}
