/*
 * Input callbacks for the gallery, adding meter-type selection to the help inputs.
 */
package com.fenbelix.edf.view.dashboard.readings.photo.gallery

import com.fenbelix.edf.view.dashboard.readings.help.MeterReadingHelpInputs

interface GalleryView: MeterReadingHelpInputs {
    fun onMeterTypeSelected(fuelKey: String)
}
