/*
 * Holds one request's result per fuel: meter and emergency-credit balances, separate electricity
 * and gas statuses and response times, and a request time stored as a `Long`.
 */
package com.fenbelix.edf.adhoc.model

data class AdhocBalanceListData(
    val elecMeterBalance: String?,
    val elecEmergencyCreditBalance: String?,
    val gasMeterBalance: String?,
    val gasEmergencyCreditBalance: String?,
    val requestId: String,
    val elecWfRequestStatus: AdhocRequestStatus?,
    val gasWfRequestStatus: AdhocRequestStatus?,
    val requestDateTime: Long,
    val elecWfResponseTime: String?,
    val gasWfResponseTime: String?
)
