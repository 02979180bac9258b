/*
 * Holds a full snapshot of the master switch, the four sub-preference toggles and the
 * isMasterSwitchedAutomatically flag. As a data class, it is compared by value.
 */
package com.fenbelix.edf.notifications.state

data class PushNotificationToggleStatesUiModel(
    val masterToggleState: Boolean,
    val meterReadReminderState: PreferenceSubToggleState,
    val lowBalanceAlertState: PreferenceSubToggleState,
    val energyBreakdownState: PreferenceSubToggleState,
    val hasBillingStatusState: PreferenceSubToggleState,
    val isMasterSwitchedAutomatically: Boolean
)
