/*
 * Wraps the single BPID string used as a user response's customer id.
 */
package com.fenbelix.edf.data.remote.model.response.user

data class EdfUserResponseCustomerID(
    val BPID: String
)
