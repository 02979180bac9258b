/*
 * Data class that wraps app credentials for internal use.
 */
package com.fenbelix.edf.data.remote.access

internal data class AccessTokenDecodeWrapper(
    val credentials: AppCredentials
)
