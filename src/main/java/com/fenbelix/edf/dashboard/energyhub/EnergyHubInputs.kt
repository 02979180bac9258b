/*
 * Declares the energy hub screen's two user actions for its view model.
 */
package com.fenbelix.edf.dashboard.energyhub

import com.fenbelix.edf.viewmodel.FormInputs

interface EnergyHubInputs : FormInputs {
    fun onTurnOnNotifications()
    fun onGoToEnergyHub()
}
