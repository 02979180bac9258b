/*
 * Pairs a customer ID and contract account with the notification flags to apply.
 */
package com.fenbelix.edf.data.remote.model.request.notifications

data class NotificationPreferenceRequest(val customerId: String,
                                         val contractAccount: String,
                                         val options: NotificationOptions)
