/*
 * Holds one ad hoc meter read, with separate electricity and gas balance and status fields under
 * one request id and time.
 */
package com.fenbelix.edf.data.payg

/**
 * All gas fields and most electricity fields are nullable; elecWfResponseTime, requestDatetime and
 * requestId are not.
 */
data class ReadAdhocMeterDataResult(
    val elecContractaccount: String?,
    val elecEmergencyCreditBalance: String?,
    val elecMeterBalance: String?,
    val elecWfRequestStatus: String?,
    val elecWfResponseTime: String,
    val requestDatetime: Long,
    val requestId: String,
    val gasContractaccount: String?,
    val gasEmergencyCreditBalance: String?,
    val gasMeterBalance: String?,
    val gasWfRequestStatus: String?,
    val gasWfResponseTime: String?,
)
