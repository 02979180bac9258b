/*
 * Holds one contract from an account response, filled by Gson from JSON keys that match the
 * property names, with every value kept as text, flags and dates included.
 */
package com.fenbelix.edf.data.remote.model.response.account

import com.google.gson.annotations.SerializedName

/**
 * Only acquisitionStatus reads a key spelled differently, "aquisitionStatus"; callers must check
 * the nullable fields, statusInfo among them, for null before use.
 */
data class Contract(
    @SerializedName("aquisitionStatus") val acquisitionStatus: String?,
    val contract: String,
    val contractEndDate: String,
    val contractReason: String,
    val contractStartDate: String?,
    val contractStatus: String?,
    val division: String,
    val hasFinalReadFlag: String,
    val isContractActive: String,
    val isGeneralFlag: String,
    val isAdvanceMeter: String?,
    val isGreenDeal: String,
    val isTotaliser: String,
    val isuDivision: String,
    val lastMeterReadingDate: String?,
    val hasMeterReadConsent: String?,
    val meterReadingCategory: String,
    val moveOutDate: String,
    val numOfDays: String?,
    val pointOfDelivery: String?,
    val productID: String,
    val productName: String,
    val serialNumber: String?,
    val tariff: String,
    val statusInfo: List<StatusInfo>?
)
