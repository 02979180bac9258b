/*
 * Holds a username, password and optional Cognito user attributes together.
 */
package com.fenbelix.edf.account.selection

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserAttributes

class Credentials(val username: String, val password: String, val attributes: CognitoUserAttributes?)
