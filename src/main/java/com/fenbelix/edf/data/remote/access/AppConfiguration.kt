package com.fenbelix.edf.data.remote.access

/**
 * Switches set in the app's remote configuration.
 */
data class AppConfiguration(
    val maintenanceMode: Boolean,
    val maintenanceTimes: String,
    val zeroBounce: Boolean,
    val ratingDialog: Boolean,
    val dab: Boolean
)
