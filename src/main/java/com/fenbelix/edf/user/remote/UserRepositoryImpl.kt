/*
 * Every call first runs the connectivity check. Cognito calls go straight to the user service. EDF
 * calls first turn the device session's ID token into a Gson-serialized JwtApplicationHeader and
 * pass it as their first argument.
 */
package com.fenbelix.edf.user.remote

import com.google.gson.Gson
import com.fenbelix.edf.network.ConnectivityChecker
import com.fenbelix.edf.data.remote.DeviceCognitoApiService
import com.fenbelix.edf.data.remote.UserCognitoApiService
import com.fenbelix.edf.data.remote.access.AccessTokenSecretsRepositoryType
import com.fenbelix.edf.data.remote.edf.ApiServiceProvider
import com.fenbelix.edf.data.remote.model.request.JwtApplicationHeader
import com.fenbelix.edf.data.remote.model.request.search.UserSearchRequest
import com.fenbelix.edf.data.remote.model.response.search.UserSearchResponse
import com.fenbelix.edf.data.remote.model.response.user.EdfUserResponse
import com.fenbelix.edf.account.selection.Credentials
import com.fenbelix.edf.account.selection.UserSession
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Offers functions of both the EDF API and the user Cognito API
 * under one roof.
 */
class UserRepositoryImpl(
    private val networkInteractor: ConnectivityChecker,
    private val deviceCognitoApiService: DeviceCognitoApiService,
    private val userCognitoApiService: UserCognitoApiService,
    private val apiServiceProvider: ApiServiceProvider,
    private val gson: Gson,
    private val secrets: AccessTokenSecretsRepositoryType
) : UserRepository {

    /**
     * The service is fetched from the provider on first use rather than at construction, and the
     * same instance is reused for every later call.
     */
    private val apiServiceLazy = lazy { apiServiceProvider.getInstance() }
    private val apiService by apiServiceLazy

    /**
     * andThen subscribes to the session only after checkConnection completes, so a failed
     * connectivity check errors out before any session lookup.
     */
    private fun appToken(): Single<String> =
        networkInteractor.checkConnection().andThen(
            deviceCognitoApiService.cognitoSession.map {
                val token = it.idToken.jwtToken
                gson.toJson(JwtApplicationHeader(token))
            }
        )

    override fun searchUser(userSearchRequest: UserSearchRequest): Single<UserSearchResponse> =
        appToken().flatMap {
            apiService.searchUser(it, userSearchRequest)
        }

    override fun registerUser(cognitoUserRequest: Credentials): Single<UserSession> =
        networkInteractor.checkConnection().andThen(
            userCognitoApiService.registerUser(cognitoUserRequest)
        )

    override fun validateEmail(email: String): Single<Boolean> {
        // The flag is read when validateEmail is called, not when the Single is subscribed, so a
        // later config change does not affect a Single that has already been returned.
        return if (secrets.getAppConfiguration().zeroBounce) {
            appToken().flatMap {
                // Only the exact outcome string counts as a pass, and any other outcome maps to
                // false. onErrorReturn wraps only this inner call, so errors from appToken, such
                // as no connection, still propagate.
                apiService.validateEmail(it, email)
                    .map { res ->
                        res.outcome == "success.emailValidation.pass"
                    }.onErrorReturn {
                        // If the validation call fails, the email is approved as a failsafe.
                        true
                    }
            }
        } else {
            Single.just(true) // If it's disabled we just approve the email validation as being completed.
        }
    }

    override fun resendEmail(userId: String): Completable =
        networkInteractor.checkConnection().andThen(
            userCognitoApiService.resendEmail(userId)
        )

    override fun getUser(bpid: String): Single<EdfUserResponse> =
        appToken().flatMap {
            apiService.getUser(it, bpid)
        }
}
