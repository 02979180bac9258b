/*
 * Converts the create-adhoc-balance API response into its local model, decoding the electricity
 * and gas status codes through RequestStatusMapper and keeping outcome and requestId unchanged.
 */
package com.fenbelix.edf.topup.model.mapper

import com.fenbelix.edf.adhoc.model.CreateAdhocBalanceLocalModel
import com.fenbelix.edf.adhoc.model.CreateAdhocBalanceResult
import com.fenbelix.edf.base.Mapper
import com.fenbelix.edf.data.payg.CreateAdchocBalanceResponse
import javax.inject.Inject

class CreateAdhocBalanceMapper @Inject constructor(private val requestStatusMapper: RequestStatusMapper) : Mapper<CreateAdchocBalanceResponse, CreateAdhocBalanceLocalModel>() {
    override fun map(from: CreateAdchocBalanceResponse): CreateAdhocBalanceLocalModel {
        // The response carries a single result object, so one CreateAdhocBalanceResult is built;
        // an unknown status code becomes a null status rather than an error.
        val result = CreateAdhocBalanceResult(
                requestStatusMapper.toRequestStatus(from.result.elecRequestStatus),
                requestStatusMapper.toRequestStatus(from.result.gasRequestStatus),
                from.result.requestId
        )
        return CreateAdhocBalanceLocalModel(
                from.outcome,
                result
        )
    }
}
