package com.fenbelix.edf.data.remote.model.request

/**
 * Sent, serialised by Gson, as the session header of every customer call: the device (application)
 * JWT, the customer JWT and the customer's bpid read from it.
 */
data class JwtUserHeader(
    val applicationJwt: String,
    val customerJwt: String,
    val bpid: String
)
