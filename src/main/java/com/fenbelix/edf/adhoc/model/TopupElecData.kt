/*
 * Wraps the list of adhoc top-up responses for electricity.
 */
package com.fenbelix.edf.adhoc.model

data class TopupElecData(
        val listAdhocTopUpResponse: List<AdhocTopUpResponse>
)
