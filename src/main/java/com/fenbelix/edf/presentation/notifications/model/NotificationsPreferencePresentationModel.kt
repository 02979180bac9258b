/*
 * The top-level preference result: the response outcome and status, with optional preference data.
 */
package com.fenbelix.edf.presentation.notifications.model

data class NotificationsPreferencePresentationModel(
    val outcome: String,
    val status: String,
    val data: DataNotificationPreferencePresentation?
)
