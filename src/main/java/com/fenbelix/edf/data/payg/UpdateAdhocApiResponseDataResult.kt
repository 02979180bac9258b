/*
 * Carries an adhoc update result with parallel electricity and gas fields for contract account,
 * meter and emergency credit balances, and workflow status and time.
 */
package com.fenbelix.edf.data.payg

/**
 * Only requestId is non-null; every other field may be absent, and balances arrive as strings.
 */
data class UpdateAdhocApiResponseDataResult(
    val elecContractaccount: String?,
    val elecMeterBalance: String?,
    val elecEmergencyCreditBalance: String?,
    val elecWfRequestStatus: String?,
    val elecWfResponseTime: String?,
    val requestDatetime: Long?,
    val requestId: String,
    val gasContractaccount: String?,
    val gasWfRequestStatus: String?,
    val gasWfResponseTime: String?,
    val gasMeterBalance: String?,
    val gasEmergencyCreditBalance: String?
)
