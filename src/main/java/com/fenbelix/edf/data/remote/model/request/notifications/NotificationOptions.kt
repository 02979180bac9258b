/*
 * Holds four on/off flags, one for each notification kind.
 */
package com.fenbelix.edf.data.remote.model.request.notifications

data class NotificationOptions(
    val hasReadReminder: Boolean,
    val hasLBAlert: Boolean,
    val hasSmartBreakdownReady: Boolean,
    val hasBillingStatus: Boolean
)
