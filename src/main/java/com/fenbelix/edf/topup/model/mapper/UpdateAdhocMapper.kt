/*
 * Converts an update-adhoc API response into an AdhocUpdateResult. Each raw result becomes one
 * AdhocUpdateResultItem in the same order, with balances, requestId and response times copied
 * as-is and only the two status codes decoded by RequestStatusMapper; the outcome is passed
 * through.
 */
package com.fenbelix.edf.topup.model.mapper

import com.fenbelix.edf.adhoc.model.AdhocUpdateResult
import com.fenbelix.edf.adhoc.model.AdhocUpdateResultItem
import com.fenbelix.edf.base.Mapper
import com.fenbelix.edf.data.payg.UpdateAdhocApiResponse
import javax.inject.Inject

class UpdateAdhocMapper @Inject constructor(private val requestStatusMapper: RequestStatusMapper) : Mapper<UpdateAdhocApiResponse, AdhocUpdateResult>() {
    override fun map(from: UpdateAdhocApiResponse): AdhocUpdateResult {
        // Filled in API order; an empty from.result gives an empty item list, not null.
        val results : MutableList<AdhocUpdateResultItem> = ArrayList()
        for(result in from.result) {
            val elecMeterBalance = result.elecMeterBalance
            val elecEmergencyCreditBalance = result.elecEmergencyCreditBalance
            val gasMeterBalance = result.gasMeterBalance
            val gasEmergencyCreditBalance = result.gasEmergencyCreditBalance
            val requestId = result.requestId
            // Status strings outside RequestStatusMapper's known codes become null here instead of
            // failing the mapping.
            val elecRequestStatus = requestStatusMapper.toRequestStatus(result.elecWfRequestStatus)
            val gasRequestStatus = requestStatusMapper.toRequestStatus(result.gasWfRequestStatus)
            val gasResponseTime = result.gasWfResponseTime
            val elecResponseTime = result.elecWfResponseTime

            // Arguments are positional, and the constructor takes the gas meter balance before the
            // electricity emergency credit balance, so this order must track
            // AdhocUpdateResultItem's parameter list.
            results.add(
                AdhocUpdateResultItem(
                    elecMeterBalance,
                    gasMeterBalance,
                    elecEmergencyCreditBalance,
                    gasEmergencyCreditBalance,
                    elecRequestStatus,
                    gasRequestStatus,
                    requestId,
                    elecResponseTime,
                    gasResponseTime
                )
            )
        }

        val outcome = from.outcome

        return AdhocUpdateResult(
            outcome,
            results)
    }
}
