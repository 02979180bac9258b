package com.fenbelix.edf.view.dashboard.readings.base

import com.fenbelix.edf.view.dashboard.readings.help.MeterReadingHelpInputs

/**
 * Inputs shared by the readings screens; they include the meter reading help inputs.
 */
interface ReadingsInputs : MeterReadingHelpInputs
