/*
 * Reply to a meter reading submission, carrying only its transaction identifier.
 */
package com.fenbelix.edf.data.remote.model.response.meter

data class MeterReadingSubmissionResponse(val transactionId: String)
