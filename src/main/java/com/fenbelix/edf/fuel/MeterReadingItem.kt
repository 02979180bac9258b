/*
 * Splits meter readings into two sealed variants with the same MeterReadingDetails fields, so the
 * type alone tells them apart. ClosingMeterVisibility looks only for LatestSubmittedReading.
 */
package com.fenbelix.edf.fuel

sealed class MeterReadingItem : MeterReadingDetails {

    /**
     * Reading which has been previously submitted.
     */
    data class LatestSubmittedReading(
        override val title: String,
        override val meterReadingValue: String,
        override val previousMeterReadingValue: String,
        override val meterReadCategory: MeterReadCategory,
        override val submittedDate: String,
        override val dialSize: Int,
        override val deviceId: String,
        override val register: String,
        override val materialNumber: String,
        override val isAutoSubmit: String?,
    ) : MeterReadingItem()

    /**
     * Carries the same ten fields as LatestSubmittedReading. Code that branches on the subtype
     * treats this as a separate case.
     */
    data class ReviewReading(
        override val title: String,
        override val meterReadingValue: String,
        override val previousMeterReadingValue: String,
        override val meterReadCategory: MeterReadCategory,
        override val submittedDate: String,
        override val dialSize: Int,
        override val deviceId: String,
        override val register: String,
        override val materialNumber: String,
        override val isAutoSubmit: String?,
    ) :MeterReadingItem()
}
