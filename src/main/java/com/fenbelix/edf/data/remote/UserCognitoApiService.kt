/*
 * Adapts Cognito user pool SDK callbacks to RxJava. Each call sits inside Single.create,
 * Completable.create or Single.fromCallable, so the SDK is only invoked on subscription. Each
 * handler turns the SDK's success callback into onSuccess or onComplete, and its failure into
 * CognitoException.from. Sign-in and the stored session share SessionHandler, which hands over the
 * password only when the SDK asks for sign-in details. Calls that read pool.instance.currentUser
 * act on whichever user the SDK last cached, so they depend on an earlier sign-in. registerUser,
 * resendEmail and forgotPassword name their user instead.
 */
package com.fenbelix.edf.data.remote

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserAttributes
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserCodeDeliveryDetails
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationDetails
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ForgotPasswordContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.MultiFactorAuthenticationContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.ForgotPasswordHandler
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GenericHandler
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.SignUpHandler
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.UpdateAttributesHandler
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.VerificationHandler
import com.amazonaws.services.cognitoidentityprovider.model.SignUpResult
import com.fenbelix.edf.account.selection.Credentials
import com.fenbelix.edf.account.selection.UserSession
import com.fenbelix.edf.core.AppLogger
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Single
import io.reactivex.SingleEmitter
import javax.inject.Inject
import javax.inject.Named

/**
 * The customer's Cognito user pool: sign-in, registration and the signed-in user's account.
 * Every call runs the SDK's blocking form when subscribed, so callers choose the thread.
 */
class UserCognitoApiService @Inject constructor(
    private val gson: Gson,
    @Named("customerPool") private val pool: CognitoUserPoolProvider,
    private val jarvis: AppLogger
) {

    /**
     * Signs the customer in with the username and password.
     */
    fun getCognitoSession(username: String, password: String): Single<CognitoUserSession> =
        Single.create { emitter ->
            pool.instance.getUser(username).getSession(SessionHandler(emitter, username, password))
        }

    /**
     * The session of the user last signed in, refreshed by the SDK when its tokens expired.
     */
    val currentUserSession: Single<CognitoUserSession>
        get() = Single.create { emitter ->
            val user = pool.instance.currentUser
            // The cached user's userId fills the username slot only; with no password it never
            // reaches AuthenticationDetails.
            user.getSession(SessionHandler(emitter, user.userId, null))
        }

    /**
     * Completes on whichever comes first, onSuccess or getResetCode, without continuing the reset
     * flow; SDK failures become CognitoException.
     */
    fun forgotPassword(username: String): Completable = Completable.create { emitter ->
        pool.instance.getUser(username).forgotPassword(object : ForgotPasswordHandler {
            override fun onSuccess() = emitter.onComplete()

            // Cognito has sent the reset code; the user sets the new password outside the app.
            override fun getResetCode(continuation: ForgotPasswordContinuation) = emitter.onComplete()

            override fun onFailure(exception: Exception) = emitter.onError(CognitoException.from(exception))
        })
    }

    /**
     * Signs a new user up; the session names the new user, who is not remembered.
     */
    fun registerUser(credentials: Credentials): Single<UserSession> = Single.create { emitter ->
        pool.instance.signUp(
            credentials.username,
            credentials.password,
            credentials.attributes ?: CognitoUserAttributes(),
            null,
            object : SignUpHandler {
                // Whatever signUpResult reports is dropped; the Single carries only the new userId
                // and a false flag.
                override fun onSuccess(user: CognitoUser, signUpResult: SignUpResult) =
                    emitter.onSuccess(UserSession(user.userId, false))

                override fun onFailure(exception: Exception) = emitter.onError(CognitoException.from(exception))
            })
    }

    /**
     * Addresses the user by userId through getUser, not currentUser, so no sign-in on this device
     * is needed.
     */
    fun resendEmail(userId: String): Completable = Completable.create { emitter ->
        pool.instance.getUser(userId).resendConfirmationCode(VerificationCompleter(emitter))
    }

    /**
     * Acts on pool.instance.currentUser, so a user must already be cached; success and failure go
     * through GenericCompleter.
     */
    fun changePassword(oldPassword: String, newPassword: String): Completable = Completable.create { emitter ->
        pool.instance.currentUser.changePassword(oldPassword, newPassword, GenericCompleter(emitter))
    }

    /**
     * Completes once Cognito reports the code was sent for the attribute, not once the attribute
     * is verified.
     */
    fun getAttributeVerificationCode(attributeName: String): Completable = Completable.create { emitter ->
        pool.instance.currentUser.getAttributeVerificationCode(attributeName, VerificationCompleter(emitter))
    }

    /**
     * The code delivery details returned for attributes needing verification are discarded; the
     * Completable only reports that the update succeeded.
     */
    fun updateUserAttributes(attributes: CognitoUserAttributes): Completable = Completable.create { emitter ->
        pool.instance.currentUser.updateAttributes(attributes, object : UpdateAttributesHandler {
            override fun onSuccess(attributesVerificationList: List<CognitoUserCodeDeliveryDetails>) =
                emitter.onComplete()

            override fun onFailure(exception: Exception) = emitter.onError(CognitoException.from(exception))
        })
    }

    /**
     * Signs the current user out on this device, clearing their tokens; emits true once done.
     */
    fun removeCurrentUser(): Single<Boolean> = Single.fromCallable {
        // Runs synchronously inside fromCallable; if signOut throws, the Single errors instead of
        // emitting true.
        pool.instance.currentUser.signOut()
        true
    }

    /**
     * With a null password only a stored session can be used: a sign-in prompt fails the call.
     */
    private inner class SessionHandler(
        private val emitter: SingleEmitter<CognitoUserSession>,
        private val username: String,
        private val password: String?
    ) : AuthenticationHandler {

        /**
         * newDevice is ignored; the session is passed on unchanged.
         */
        override fun onSuccess(userSession: CognitoUserSession, newDevice: CognitoDevice?) =
            emitter.onSuccess(userSession)

        /**
         * The SDK calls this when it has no usable cached session and needs sign-in details for
         * the user.
         */
        override fun getAuthenticationDetails(continuation: AuthenticationContinuation, userId: String?) {
            if (password == null) {
                // Errors without calling continueTask, so the SDK's sign-in attempt is left
                // unfinished.
                emitter.onError(IllegalStateException("No signed-in user"))
                return
            }
            // The null third argument sends no validation data with the sign-in.
            continuation.setAuthenticationDetails(AuthenticationDetails(username, password, null))
            // Resumes the SDK's sign-in, which then ends in onSuccess, onFailure or one of this
            // handler's challenge callbacks.
            continuation.continueTask()
        }

        /**
         * An MFA prompt fails the Single; the continuation is never continued.
         */
        override fun getMFACode(continuation: MultiFactorAuthenticationContinuation) =
            emitter.onError(UnsupportedOperationException("MFA is not supported"))

        override fun authenticationChallenge(continuation: ChallengeContinuation) {
            // The challenge name is both logged here and used as the error's message.
            jarvis.logError("Unexpected Cognito challenge ${continuation.challengeName}")
            emitter.onError(UnsupportedOperationException(continuation.challengeName))
        }

        override fun onFailure(exception: Exception) = emitter.onError(CognitoException.from(exception))
    }

    /**
     * Bridges a plain success/failure SDK callback to a CompletableEmitter; changePassword uses
     * it.
     */
    private class GenericCompleter(private val emitter: CompletableEmitter) : GenericHandler {
        override fun onSuccess() = emitter.onComplete()

        override fun onFailure(exception: Exception) = emitter.onError(CognitoException.from(exception))
    }

    /**
     * Used by resendEmail and getAttributeVerificationCode; where the code was delivered is
     * dropped, only completion is reported.
     */
    private class VerificationCompleter(private val emitter: CompletableEmitter) : VerificationHandler {
        override fun onSuccess(verificationCodeDeliveryMedium: CognitoUserCodeDeliveryDetails) = emitter.onComplete()

        override fun onFailure(exception: Exception) = emitter.onError(CognitoException.from(exception))
    }
}
