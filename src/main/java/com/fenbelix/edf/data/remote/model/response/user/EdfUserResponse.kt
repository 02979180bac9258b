/*
 * Holds one user record from a remote response, with customer id and customer type nested as
 * single-string wrappers.
 */
package com.fenbelix.edf.data.remote.model.response.user

data class EdfUserResponse(
    val bpid: String,
    val created: String,
    val customerId: EdfUserResponseCustomerID,
    val customerType: EdfUserResponseCustomerType,
    val email: String,
    val emailVerified: Boolean,
    val enabled: Boolean,
    val familyName: String,
    val name: String,
    val sub: String,
    val updated: String,
    val userStatus: String,
    val username: String
) {
    /**
     * The no-argument constructor sets every string to empty and both flags to false, including
     * inside the nested wrappers.
     */
    constructor() : this("", "", EdfUserResponseCustomerID(""), EdfUserResponseCustomerType(""), "", false, false, "", "", "", "", "", "")
}
