/*
 * E-mail validation reply; outcome holds the back end's raw result.
 */
package com.fenbelix.edf.data.remote.model.response

data class EmailValidationResponse(
    val outcome: String
)
