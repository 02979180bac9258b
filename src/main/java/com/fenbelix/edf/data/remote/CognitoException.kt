package com.fenbelix.edf.data.remote

/**
 * A Cognito failure the app tells apart from others.
 */
sealed class CognitoException(message: String?, cause: Throwable?) : Exception(message, cause) {

    /**
     * Cognito refused the sign-in, for example on a wrong username or password or after too many
     * attempts; message keeps Cognito's own text.
     */
    class NotAuthorizedException(message: String?, cause: Throwable?) : CognitoException(message, cause)

    /**
     * Only the SDK's NotAuthorizedException is mapped; every other failure reaches callers
     * unchanged.
     */
    companion object {
        /**
         * Turns the SDK's NotAuthorizedException into the app's; other failures pass unchanged.
         */
        fun from(e: Exception): Exception =
            if (e is com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException) {
                // errorMessage is Cognito's own text; message is used when it is null.
                NotAuthorizedException(e.errorMessage ?: e.message, e)
            } else {
                // The same object is returned, not wrapped.
                e
            }
    }
}
