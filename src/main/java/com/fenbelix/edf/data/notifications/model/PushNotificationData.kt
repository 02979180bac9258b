package com.fenbelix.edf.data.notifications.model

/**
 * The "data" payload of a push message, read with Gson; pinpoint is null when the payload has none.
 */
data class PushNotificationData(
    val pinpoint: PinpointNotificationData?
)
