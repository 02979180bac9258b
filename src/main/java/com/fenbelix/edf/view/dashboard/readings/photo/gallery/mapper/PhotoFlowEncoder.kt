/*
 * Turns a photo flow's meter details into an encoded string. toHtmlBytes lays out five labelled
 * fields as an HTML table through the table builder and converts it to UTF-8 bytes. encode then
 * runs those bytes through the codec and reads the result back as UTF-8 text.
 */
package com.fenbelix.edf.view.dashboard.readings.photo.gallery.mapper

import com.fenbelix.edf.data.remote.access.Base64Codec
import com.fenbelix.edf.view.dashboard.readings.photo.activity.PhotoFlowModel
import javax.inject.Inject

class PhotoFlowEncoder @Inject constructor(
    private val base64Codec: Base64Codec,
    private val fieldsMapper: HtmlTableBuilder
) {

    /**
     * linkedMapOf keeps the rows in the order written, from contract number down to the last
     * reading date.
     */
    private fun toHtmlBytes(photoFlow: PhotoFlowModel): ByteArray =
        fieldsMapper.buildTable(
            linkedMapOf(
                "Contract Number" to photoFlow.contractNumber,
                "Meter Type" to photoFlow.meterType.run {
                    // Only the code "01" maps to Electricity; any other meter type value is
                    // labelled Gas.
                    if (this == "01") "Electricity" else "Gas"
                },
                "Meter Serial Number" to photoFlow.meterSerialNumber,
                "Last meter reading" to photoFlow.lastMeterReading,
                "Last meter reading date" to photoFlow.lastMeterReadingDate
            )
        ).toByteArray(Charsets.UTF_8)

    fun encode(photoFlowModel: PhotoFlowModel): String =
        base64Codec.encode(toHtmlBytes(photoFlowModel)).toString(Charsets.UTF_8)
}
