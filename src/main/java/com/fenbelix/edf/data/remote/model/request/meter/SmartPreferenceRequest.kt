/*
 * Wraps one business partner string for a smart preference request.
 */
package com.fenbelix.edf.data.remote.model.request.meter

data class SmartPreferenceRequest(
        val businessPartner: String)
