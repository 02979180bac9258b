/*
 * Declares user search, registration from Credentials to a UserSession, email validation, email
 * resend and lookup by bpid. Each of these returns a Single, except resend, which returns a
 * Completable.
 */
package com.fenbelix.edf.user.remote

import com.fenbelix.edf.data.remote.model.request.search.UserSearchRequest
import com.fenbelix.edf.data.remote.model.response.search.UserSearchResponse
import com.fenbelix.edf.data.remote.model.response.user.EdfUserResponse
import com.fenbelix.edf.account.selection.Credentials
import com.fenbelix.edf.account.selection.UserSession
import io.reactivex.Completable
import io.reactivex.Single

interface UserRepository {
    fun searchUser(userSearchRequest: UserSearchRequest): Single<UserSearchResponse>
    fun registerUser(cognitoUserRequest: Credentials): Single<UserSession>
    fun validateEmail(email: String): Single<Boolean>
    fun resendEmail(userId: String): Completable
    fun getUser(bpid: String): Single<EdfUserResponse>
}
