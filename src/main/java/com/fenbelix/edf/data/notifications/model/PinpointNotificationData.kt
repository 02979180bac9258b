package com.fenbelix.edf.data.notifications.model

/**
 * The Pinpoint part of a push payload: the notification category, the contract account and fuel
 * code it refers to, and for bill notifications the type of bill. Any field may be missing from the
 * payload.
 */
data class PinpointNotificationData(
    val category: String?,
    val contractAccount: String?,
    val fuelType: String?,
    val typeOfBill: String?
)
