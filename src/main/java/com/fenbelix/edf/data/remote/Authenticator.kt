package com.fenbelix.edf.data.remote

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.data.remote.model.request.JwtUserHeader
import com.fenbelix.edf.network.ConnectivityChecker
import com.fenbelix.edf.util2.JwtDecoder
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import javax.inject.Inject

/**
 * Builds the session header of the customer's calls. The connectivity check runs first; then the
 * device session and the signed-in customer's session are fetched side by side, and the bpid is
 * read from the customer's id token.
 */
class Authenticator @Inject constructor(
    private val network: ConnectivityChecker,
    private val deviceCognitoApiService: DeviceCognitoApiService,
    private val userCognitoApiService: UserCognitoApiService,
    private val jwtUtils: JwtDecoder,
    private val schedulerProvider: SchedulerProvider
) {

    /**
     * checkConnection runs first, so with no connection neither Cognito session is fetched and the
     * Single fails with that error. Both sessions are fetched on new threads, and zip fails as
     * soon as either fetch does.
     */
    fun authenticate(): Single<JwtUserHeader> =
        network.checkConnection().andThen(
            Single.zip(
                deviceCognitoApiService.cognitoSession.subscribeOn(schedulerProvider.newThreadScheduler()),
                userCognitoApiService.currentUserSession.subscribeOn(schedulerProvider.newThreadScheduler()),
                BiFunction<CognitoUserSession, CognitoUserSession, JwtUserHeader> { deviceSession, userSession ->
                    val customerJwt = userSession.idToken.jwtToken
                    // applicationJwt is the device token; both customerJwt and bpid come from the
                    // customer's id token.
                    JwtUserHeader(
                        applicationJwt = deviceSession.idToken.jwtToken,
                        customerJwt = customerJwt,
                        bpid = jwtUtils.extractBpid(customerJwt)
                    )
                }
            )
        )
}
