/*
 * Wraps a list of smart preference records with outcome and status strings.
 */
package com.fenbelix.edf.data.remote.model.response.meter

/**
 * Only result is nullable, so callers must handle null apart from an empty list.
 */
data class SmartPreferenceResponse(
        val outcome: String,
        val status: String,
        val result: List<ResultSmartPreferenceResponse>?)
