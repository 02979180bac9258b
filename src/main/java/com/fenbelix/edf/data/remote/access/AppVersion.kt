package com.fenbelix.edf.data.remote.access

/**
 * An installed app older than minimumSupportedAppVersion must be upgraded.
 */
data class AppVersion(
    val minimumSupportedAppVersion: String
)
