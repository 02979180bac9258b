/*
 * Declares the remote operations behind a user account: signing in and reading the Cognito
 * session, registering, handling passwords and email resends, and searching for or fetching user
 * records by bpid.
 */
package com.fenbelix.edf.user.auth

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession
import com.fenbelix.edf.account.selection.Credentials
import com.fenbelix.edf.account.selection.UserSession
import com.fenbelix.edf.data.remote.model.request.auth.UserAuthRequest
import com.fenbelix.edf.data.remote.model.request.search.UserSearchRequest
import com.fenbelix.edf.data.remote.model.response.search.UserSearchResponse
import com.fenbelix.edf.data.remote.model.response.user.EdfUserResponse
import io.reactivex.Single
import io.reactivex.Completable

/**
 * Contract for remote user operations; single-value results use the Single type and operations with no
 * result return Completable.
 */
interface UserRemoteSource {
    fun getSession(): Single<CognitoUserSession>
    fun login(userAuthRequest: UserAuthRequest): Single<CognitoUserSession>
    /**
     * Registration takes Credentials and yields the app's own UserSession, unlike login and
     * getSession, which yield a CognitoUserSession.
     */
    fun registerCognitoUser(cognitoUserRequest: Credentials): Single<UserSession>
    fun changePassword(oldPassword: String, newPassword: String): Completable
    fun resendEmail(userId: String): Completable
    fun searchUsers(userSearchRequest: UserSearchRequest): Single<UserSearchResponse>
    /**
     * Takes only a user id and signals completion without a value.
     */
    fun forgotPassword(userId: String): Completable
    fun getUser(bpid: String): Single<EdfUserResponse>
}
