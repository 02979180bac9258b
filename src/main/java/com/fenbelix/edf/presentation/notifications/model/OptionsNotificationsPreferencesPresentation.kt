/*
 * Holds four notification preference flags; they are nullable, though the mapper always fills
 * them.
 */
package com.fenbelix.edf.presentation.notifications.model

data class OptionsNotificationsPreferencesPresentation(
    val hasReadReminder: Boolean?,
    val hasLBAlert: Boolean?,
    val hasSmartBreakdownReady: Boolean?,
    val hasBillingStatus: Boolean?
)
