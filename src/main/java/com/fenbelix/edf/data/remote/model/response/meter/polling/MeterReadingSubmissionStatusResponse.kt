/*
 * Reports a meter reading submission's status, timing and nested Response.
 */
package com.fenbelix.edf.data.remote.model.response.meter.polling

/**
 * Timestamps stay strings, and this class does not fix the units of timeTaken (a Double) or ttl
 * (an Int).
 */
data class MeterReadingSubmissionStatusResponse(
    val createdOn: String,
    val response: Response,
    val status: String,
    val timeTaken: Double,
    val transactionId: String,
    val ttl: Int,
    val updatedOn: String
)
