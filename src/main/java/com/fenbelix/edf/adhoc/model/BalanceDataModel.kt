/*
 * Holds a mutable snapshot, per fuel, of meter balance, emergency credit, request status and
 * response time, plus a timestamp defaulting to 0 and timeout and create-call flags defaulting to
 * false.
 */
package com.fenbelix.edf.adhoc.model

data class BalanceDataModel(
    var elecMeterBalance: String? = null,
    var gasMeterBalance: String? = null,
    var elecWfRequestStatus: AdhocRequestStatus? = null,
    var gasWfRequestStatus: AdhocRequestStatus? = null,
    var elecEmergencyCreditBalance: String? = null,
    var gasEmergencyCreditBalance: String? = null,
    var elecWfResponseTime: String? = null,
    var gasWfResponseTime: String? = null,
    var currentTimeMilliSeconds: Long = 0,
    var errorTimeOut: Boolean = false,
    var haveToCallCreate: Boolean = false
)
