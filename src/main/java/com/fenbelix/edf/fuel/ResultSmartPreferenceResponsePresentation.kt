/*
 * Holds one preference record as fifteen non-null strings, with dates and timestamps kept as text
 * and never parsed or validated.
 */
package com.fenbelix.edf.fuel

/**
 * Value equality compares all fifteen fields.
 */
data class ResultSmartPreferenceResponsePresentation(
    val preferenceId: String,
    val businessPartner: String,
    val customerType: String,
    val createdByBusinessAgreement: String,
    val updatedByBusinessAgreement: String,
    val mpan: String,
    val mprn: String,
    val premiseId: String,
    val smartMeterPreference: String,
    val channel: String,
    val csaUserId: String,
    val smartPrefStartDate: String,
    val smartPrefEndDate: String,
    val createdTimestamp: String,
    val updatedTimestamp: String
)
