/*
 * Pairs the chosen update frequencies for electricity and gas as one value.
 */
package com.fenbelix.edf.smartmeter.update.frequency

data class SmartMeterUpdateFrequencyValues(
    val electricityFrequency: UpdateFrequency,
    val gasFrequency: UpdateFrequency
)
