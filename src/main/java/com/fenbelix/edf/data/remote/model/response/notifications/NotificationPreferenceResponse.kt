/*
 * The defaults let an instance be built with no arguments: empty strings and null data.
 */
package com.fenbelix.edf.data.remote.model.response.notifications

data class NotificationPreferenceResponse(
        val outcome: String = "",
        val status: String = "",
        val data: DataNotificationPreferenceResponse? = null)
