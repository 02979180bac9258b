/*
 * Wraps an outcome string together with a list of preference result records.
 */
package com.fenbelix.edf.fuel

data class SmartPreferencePresentationModel(
    val outcome: String,
    val result: List<ResultSmartPreferenceResponsePresentation>
)
