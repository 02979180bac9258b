/*
 * Holds one smart meter preference record as plain values with no logic of its own.
 * SmartPreferenceResponse carries a list of these records.
 */
package com.fenbelix.edf.data.remote.model.response.meter

/**
 * Every property is nullable, and dates and timestamps stay unparsed strings. Callers must handle
 * null and parse any date themselves.
 */
data class ResultSmartPreferenceResponse(
        val preferenceId: String?,
        val businessPartner: String?,
        val customerType: String?,
        val createdByBusinessAgreement: String?,
        val updatedByBusinessAgreement: String?,
        val mpan: String?,
        val mprn: String?,
        val premiseId: String?,
        val smartMeterPreference: String?,
        val channel: String?,
        val csaUserId: String?,
        val smartPrefStartDate: String?,
        val smartPrefEndDate: String?,
        val createdTimestamp: String?,
        val updatedTimestamp: String?)
