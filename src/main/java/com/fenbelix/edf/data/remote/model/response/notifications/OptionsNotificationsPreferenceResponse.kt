/*
 * Four nullable on/off preference flags, where null is a third state distinct from false.
 */
package com.fenbelix.edf.data.remote.model.response.notifications

data class OptionsNotificationsPreferenceResponse(
        val hasReadReminder: Boolean?,
        val hasLBAlert: Boolean?,
        val hasSmartBreakdownReady: Boolean?,
        val hasBillingStatus: Boolean?)
