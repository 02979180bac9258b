/*
 * Declares the dashboard's input actions for readings title and smart meter booking.
 */
package com.fenbelix.edf.dashboard

import com.fenbelix.edf.viewmodel.FormInputs

interface DashboardInputs: FormInputs {
    fun loadReadingsTitle()
    fun checkSmartMeterBooking()
    fun openSmartMeterBooking()
}
