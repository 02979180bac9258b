/*
 * Form inputs for the frequency screen: separate selection callbacks for electricity and gas, plus
 * a save action.
 */
package com.fenbelix.edf.smartmeter.preferences

import com.fenbelix.edf.viewmodel.FormInputs
import com.fenbelix.edf.smartmeter.update.frequency.UpdateFrequency

interface FrequencyListener : FormInputs {
    fun onElectricityFrequencySelected(frequency: UpdateFrequency)
    fun onGasFrequencySelected(frequency: UpdateFrequency)
    fun onSaveClicked()
}
