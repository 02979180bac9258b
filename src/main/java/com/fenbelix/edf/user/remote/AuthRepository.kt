/*
 * Implements AuthGateway on top of the device and user Cognito services. Login and password reset
 * first wait for a connectivity check. Login then needs both a device session and a user session,
 * yet yields only the user one.
 */
package com.fenbelix.edf.user.remote

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.data.remote.DeviceCognitoApiService
import com.fenbelix.edf.data.remote.UserCognitoApiService
import com.fenbelix.edf.data.remote.model.request.auth.UserAuthRequest
import com.fenbelix.edf.network.ConnectivityChecker
import com.fenbelix.edf.util2.subscribeOnNewThread
import io.reactivex.Single

class AuthRepository(
        private val connectivityChecker: ConnectivityChecker,
        private val deviceCognitoApiService: DeviceCognitoApiService,
        private val userCognitoApiService: UserCognitoApiService,
        private val schedulerProvider: SchedulerProvider
) : AuthGateway {

    /**
     * Both requests go through subscribeOnNewThread before zip, which emits once both succeed; an
     * error from either fails the whole login.
     */
    private fun loginSession(request: UserAuthRequest) = Single.zip(
            deviceCognitoApiService.cognitoSession
                    .subscribeOnNewThread(schedulerProvider),
            userCognitoApiService.getCognitoSession(request.username, request.password)
                    .subscribeOnNewThread(schedulerProvider),
            SessionPicker
    )

    /**
     * Unlike login and forgotPassword, reading the current session skips the connectivity check.
     */
    override fun currentSession(): Single<CognitoUserSession> = userCognitoApiService.currentUserSession

    override fun forgotPassword(username: String) =
            connectivityChecker.checkConnection()
                    .andThen(userCognitoApiService.forgotPassword(username))

    /**
     * The session Single is built here but only subscribed after checkConnection completes, so a
     * failed check ends login with that error and makes no session request.
     */
    override fun login(request: UserAuthRequest): Single<CognitoUserSession> =
            connectivityChecker.checkConnection()
                    .andThen(loginSession(request))

    // Both sessions have to be obtained; only the user session is passed on.
    private object SessionPicker : io.reactivex.functions.BiFunction<CognitoUserSession, CognitoUserSession, CognitoUserSession> {
        override fun apply(deviceSession: CognitoUserSession, userSession: CognitoUserSession): CognitoUserSession = userSession
    }
}
