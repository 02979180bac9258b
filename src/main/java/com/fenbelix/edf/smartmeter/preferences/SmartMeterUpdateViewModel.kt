/*
 * Form outputs for the smart meter update screen as observable streams: whether the gas and
 * electricity sections show, the current frequencies, an energyHubEligible flag and a
 * save-completed signal.
 */
package com.fenbelix.edf.smartmeter.preferences

import com.fenbelix.edf.viewmodel.FormOutputs
import com.fenbelix.edf.smartmeter.update.frequency.SmartMeterUpdateFrequencyValues
import io.reactivex.Observable

interface SmartMeterUpdateViewModel : FormOutputs {

    val gasLayoutVisible: Observable<Boolean>

    val frequencyValues: Observable<SmartMeterUpdateFrequencyValues>

    val electricityLayoutVisible: Observable<Boolean>

    val saveCompleted: Observable<Unit>

    val energyHubEligible: Observable<Boolean>
}
