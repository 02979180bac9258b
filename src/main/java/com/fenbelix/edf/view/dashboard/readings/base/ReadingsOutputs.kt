package com.fenbelix.edf.view.dashboard.readings.base

import com.fenbelix.edf.view.dashboard.readings.help.MeterReadingHelpOutputs

/**
 * Outputs shared by the readings screens; they include the meter reading help outputs.
 */
interface ReadingsOutputs : MeterReadingHelpOutputs
