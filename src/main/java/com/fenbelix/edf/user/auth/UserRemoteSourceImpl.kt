/*
 * Implements UserRemoteSource by forwarding each call to one of three collaborators and returning
 * its Single or Completable as is, so results and errors reach the caller unchanged. Sign-in work
 * goes to AuthGateway, account records go to UserRepository and password changes go to
 * PasswordChanger.
 */
package com.fenbelix.edf.user.auth

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession
import com.fenbelix.edf.account.selection.Credentials
import com.fenbelix.edf.account.selection.UserSession
import com.fenbelix.edf.user.remote.AuthGateway
import com.fenbelix.edf.user.remote.PasswordChanger
import com.fenbelix.edf.user.remote.UserRepository
import com.fenbelix.edf.data.remote.model.request.auth.UserAuthRequest
import com.fenbelix.edf.data.remote.model.request.search.UserSearchRequest
import com.fenbelix.edf.data.remote.model.response.search.UserSearchResponse
import com.fenbelix.edf.data.remote.model.response.user.EdfUserResponse
import io.reactivex.Single
import io.reactivex.Completable

/**
 * loginRemoteSourceType holds the AuthGateway. registrationRemoteSource holds the UserRepository,
 * which serves search, email resend and user lookup as well as registration.
 */
class UserRemoteSourceImpl(
        private val loginRemoteSourceType: AuthGateway,
        private val registrationRemoteSource: UserRepository,
        private val changePasswordRemoteSource: PasswordChanger
) : UserRemoteSource {
    override fun searchUsers(userSearchRequest: UserSearchRequest): Single<UserSearchResponse> {
        return registrationRemoteSource.searchUser(userSearchRequest)
    }

    override fun registerCognitoUser(cognitoUserRequest: Credentials): Single<UserSession> {
        return registrationRemoteSource.registerUser(cognitoUserRequest)
    }

    override fun getSession(): Single<CognitoUserSession> {
        return loginRemoteSourceType.currentSession()
    }

    override fun resendEmail(userId: String): Completable {
        return registrationRemoteSource.resendEmail(userId)
    }

    override fun forgotPassword(userId: String): Completable {
        // Password reset goes to the AuthGateway; this class uses PasswordChanger only for
        // changePassword.
        return loginRemoteSourceType.forgotPassword(userId)
    }

    override fun getUser(bpid: String): Single<EdfUserResponse> {
        return registrationRemoteSource.getUser(bpid)
    }

    override fun login(userAuthRequest: UserAuthRequest): Single<CognitoUserSession> {
        return loginRemoteSourceType.login(userAuthRequest)
    }

    override fun changePassword(oldPassword: String, newPassword: String): Completable {
        // Both passwords are forwarded unchanged, with no checks in this class.
        return changePasswordRemoteSource.changePassword(oldPassword, newPassword)
    }
}
