/*
 * Declares the calls the push notification preferences screen makes into its view model. Each
 * toggle call hands over a whole PushNotificationToggleStatesUiModel snapshot, not just the single
 * flag that changed.
 */
package com.fenbelix.edf.di.payment.ui

import com.fenbelix.edf.notifications.state.PushNotificationToggleStatesUiModel
import com.fenbelix.edf.viewmodel.FormInputs

/**
 * The form inputs of the push notification preferences screen.
 */
interface PushNotificationBase : FormInputs {
    fun fetchNotificationPreferenceStates(updateAccountOrder: Boolean)
    fun onMasterSwitchChanged(toggleStates: PushNotificationToggleStatesUiModel)
    fun saveNotificationPreferences(toggleStates: PushNotificationToggleStatesUiModel)
    fun onToggleStateChanged(toggleStates: PushNotificationToggleStatesUiModel)
    fun onBackPressed()
}
