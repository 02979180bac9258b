package com.fenbelix.edf.view.dashboard.readings.photo.activity

/**
 * The reading the photos are taken for; it travels to PhotoActivity as JSON and is emailed with the
 * photos. meterType is the division of the meter's reads, "Electricity" or "Gas".
 */
data class PhotoFlowModel(
    val contractNumber: String,
    val meterType: String,
    val meterSerialNumber: String,
    val lastMeterReading: String,
    val lastMeterReadingDate: String
) {
    val fuelName: String
        get() = meterType

    val fuelKey: String
        get() = meterSerialNumber
}
