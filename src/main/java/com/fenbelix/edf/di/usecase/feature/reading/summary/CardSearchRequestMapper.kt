/*
 * Builds a card search request from the customer ID and the account IDs of the selected premise.
 */
package com.fenbelix.edf.di.usecase.feature.reading.summary

import com.fenbelix.edf.base.Mapper
import com.fenbelix.edf.data.remote.model.request.payment.CardSearchRequest
import com.fenbelix.edf.view.dashboard.readings.model.PremiseResultUIModel
import javax.inject.Inject

class CardSearchRequestMapper @Inject constructor() : Mapper<PremiseResultUIModel, CardSearchRequest>() {

    override fun map(from: PremiseResultUIModel): CardSearchRequest {
        val customerID = from.customerID

        val customerAccountsList: MutableList<String> = arrayListOf()

        // A null index selects premise 0. With groups [[A1,A2],[B1]] the request gets [A1,A2];
        // with no groups it gets an empty list instead of failing.
        val selectedPremise = from.premises[from.selectedPremiseIndex ?: 0]
        if (selectedPremise.accounts.isNotEmpty()) {
            // only the accounts of the first group are collected
            selectedPremise.accounts.first().forEach {
                customerAccountsList.add(it.accountId)
            }
        }

        return CardSearchRequest(customerID, customerAccountsList)
    }
}
