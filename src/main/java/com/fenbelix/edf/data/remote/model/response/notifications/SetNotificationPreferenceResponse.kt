/*
 * Result of saving preferences; data is a plain nullable String, not an object.
 */
package com.fenbelix.edf.data.remote.model.response.notifications

data class SetNotificationPreferenceResponse(
        val outcome: String?,
        val data: String?,
        val status: String?
)
