package com.fenbelix.edf.view.dashboard.readings.photo.activity

/**
 * The reading the photos are taken for; it travels to PhotoActivity as JSON and is emailed with the
 * photos. meterType is the division code, "01" for electricity.
 */
data class PhotoFlowModel(
    val contractNumber: String,
    val meterType: String,
    val meterSerialNumber: String,
    val lastMeterReading: String,
    val lastMeterReadingDate: String
) {
    /**
     * Any meterType other than "01", including an empty one, counts as gas.
     */
    val fuelName: String
        get() = if (meterType == "01") "Electricity" else "Gas"

    val fuelKey: String
        get() = meterSerialNumber
}
