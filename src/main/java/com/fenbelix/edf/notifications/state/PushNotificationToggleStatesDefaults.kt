/*
 * Builds a starting toggle model in which the master switch and all four sub-preferences are off
 * and hidden.
 */
package com.fenbelix.edf.notifications.state

/**
 * Each call builds a new instance, and isMasterSwitchedAutomatically also starts false.
 */
fun defaultState(): PushNotificationToggleStatesUiModel = PushNotificationToggleStatesUiModel(
    masterToggleState = false,
    meterReadReminderState = PreferenceSubToggleState(
        isVisible = false,
        isOn = false
    ),
    lowBalanceAlertState = PreferenceSubToggleState(
        isVisible = false,
        isOn = false
    ),
    energyBreakdownState = PreferenceSubToggleState(
        isVisible = false,
        isOn = false
    ),
    hasBillingStatusState = PreferenceSubToggleState(
        isVisible = false,
        isOn = false
    ),
    isMasterSwitchedAutomatically = false
)
