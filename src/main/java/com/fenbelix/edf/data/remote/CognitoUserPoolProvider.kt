/*
 * Supplies the Cognito user pool that sessions are read from.
 */
package com.fenbelix.edf.data.remote

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool

interface CognitoUserPoolProvider {
    val instance: CognitoUserPool
}
