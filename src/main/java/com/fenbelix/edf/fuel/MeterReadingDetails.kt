/*
 * Fields shared by every meter reading entry; isAutoSubmit is the only nullable one.
 */
package com.fenbelix.edf.fuel

interface MeterReadingDetails {
    val title: String
    val meterReadingValue: String
    val previousMeterReadingValue: String
    val meterReadCategory: MeterReadCategory
    val submittedDate: String
    val dialSize: Int
    val deviceId: String
    val register: String
    val materialNumber: String
    val isAutoSubmit: String?
}
