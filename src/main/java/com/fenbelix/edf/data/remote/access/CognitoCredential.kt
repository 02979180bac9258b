/*
 * Groups the application and customer Cognito credentials into one Gson-mappable value.
 */
package com.fenbelix.edf.data.remote.access

data class CognitoCredential(
    val application: CognitoApplicationCredential,
    val customer: CognitoCustomerCredential
)
