/*
 * Each subscription to cognitoSession asks the pool for the application user's session and turns
 * the SDK's callback handler into one Single result. The credentials are read inside the Single on
 * every subscription. Every SDK callback ends the Single with a success or an error, except the
 * request for authentication details. That callback supplies the stored username and password and
 * lets the sign-in continue.
 */
package com.fenbelix.edf.data.remote

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationDetails
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.MultiFactorAuthenticationContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler
import com.fenbelix.edf.data.remote.access.AppCredentialsProvider
import com.google.gson.Gson
import io.reactivex.Single
import javax.inject.Inject

/**
 * The app's own (device) Cognito user pool. It signs in with the application user from the
 * credentials, and its id token authorises the calls made before a customer signs in.
 */
class DeviceCognitoApiService @Inject constructor(
    private val gson: Gson,
    private val pool: CognitoUserPoolProvider,
    private val appCredentialsProvider: AppCredentialsProvider
) {

    /**
     * This is a getter, so each access builds a new Single and nothing is cached here.
     */
    val cognitoSession: Single<CognitoUserSession>
        get() = Single.create { emitter ->
            val application = appCredentialsProvider.appCredentials.cognitoCredential.application
            pool.instance.getUser(application.username).getSession(object : AuthenticationHandler {
                override fun onSuccess(userSession: CognitoUserSession, newDevice: CognitoDevice?) =
                    emitter.onSuccess(userSession)

                override fun getAuthenticationDetails(continuation: AuthenticationContinuation, userId: String?) {
                    // The third argument, null, sends no extra validation data.
                    continuation.setAuthenticationDetails(
                        AuthenticationDetails(application.username, application.password, null)
                    )
                    // Without continueTask the sign-in stalls and the Single never emits.
                    continuation.continueTask()
                }

                override fun getMFACode(continuation: MultiFactorAuthenticationContinuation) =
                    emitter.onError(UnsupportedOperationException("MFA is not supported"))

                // Any challenge ends the Single with an error whose message is the challenge name.
                override fun authenticationChallenge(continuation: ChallengeContinuation) =
                    emitter.onError(UnsupportedOperationException(continuation.challengeName))

                // The exception is mapped through CognitoException.from, so a refused sign-in
                // reaches callers as the app's own NotAuthorizedException.
                override fun onFailure(exception: Exception) = emitter.onError(CognitoException.from(exception))
            })
        }
}
