/*
 * Sets one Cognito user attribute to a given value and returns the update as a Completable.
 */
package com.fenbelix.edf.user.remote

import app.strings.StringTable
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserAttributes
import com.fenbelix.edf.data.remote.UserCognitoApiService
import io.reactivex.Completable
import javax.inject.Inject

class UserAttributeUpdater @Inject constructor(
    private val userCognitoApi: UserCognitoApiService
) {
    fun updateAttribute(value: String): Completable =
        CognitoUserAttributes().apply {
            // The attribute name comes from the string table, so only the value changes between
            // calls.
            addAttribute(StringTable.lookupString(387), value)
        }.let {
            userCognitoApi.updateUserAttributes(it)
        }
}
