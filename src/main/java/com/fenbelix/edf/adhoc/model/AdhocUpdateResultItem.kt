/*
 * Carries one mapped update entry: per-fuel meter and emergency credit balances, decoded request
 * statuses and response times, all optional; only requestId is required.
 */
package com.fenbelix.edf.adhoc.model

class AdhocUpdateResultItem (
        val elecMeterBalance : String?,
        val gasMeterBalance : String?,
        val elecEmergencyCreditBalance : String?,
        val gasEmergencyCreditBalance : String?,
        val elecRequestStatus : AdhocRequestStatus?,
        val gasRequestStatus : AdhocRequestStatus?,
        val requestId : String,
        val elecResponseTime : String?,
        val gasResponseTime : String?
)
