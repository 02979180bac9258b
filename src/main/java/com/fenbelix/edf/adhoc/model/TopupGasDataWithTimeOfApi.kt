/*
 * Pairs the gas adhoc top-up responses with a timeSpan value.
 */
package com.fenbelix.edf.adhoc.model

data class TopupGasDataWithTimeOfApi(
        val listAdhocTopUpResponse: List<AdhocTopUpResponse>,
        val timeSpan: Long
)
