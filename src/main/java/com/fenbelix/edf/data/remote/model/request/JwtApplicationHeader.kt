package com.fenbelix.edf.data.remote.model.request

/**
 * Session header of calls made before a customer signs in: the device (application) JWT only.
 */
data class JwtApplicationHeader(
    val applicationJwt: String
)
