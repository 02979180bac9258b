/*
 * Holds one sub-preference toggle: whether it is shown and whether it is on.
 */
package com.fenbelix.edf.notifications.state

data class PreferenceSubToggleState(
    val isVisible: Boolean,
    val isOn: Boolean
)
