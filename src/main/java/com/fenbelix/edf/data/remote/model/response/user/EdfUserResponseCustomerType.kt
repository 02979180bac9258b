/*
 * Wraps the single Energy string used as a user response's customer type.
 */
package com.fenbelix.edf.data.remote.model.response.user

data class EdfUserResponseCustomerType(
    val Energy: String
)
