/*
 * Builds a card registration request from a new card and the premise result. The contract id is
 * the first customer account of the selected premise, and it is paired with the card's amount.
 */
package com.fenbelix.edf.di.usecase.feature.reading.summary

import com.fenbelix.edf.base.Mapper
import com.fenbelix.edf.data.remote.model.request.payment.CardRegisterRequest
import com.fenbelix.edf.data.remote.model.request.payments.Account
import com.fenbelix.edf.view.dashboard.payment.card.details.model.NewCardUIModel
import com.fenbelix.edf.view.dashboard.readings.model.PremiseResultUIModel
import javax.inject.Inject

class CardRegisterRequestMapper @Inject constructor() : Mapper<Pair<NewCardUIModel, PremiseResultUIModel>, CardRegisterRequest>() {

    override fun map(from: Pair<NewCardUIModel, PremiseResultUIModel>): CardRegisterRequest {
        val newCard = from.first
        val premiseResult = from.second

        val customerAccountsList: MutableList<String> = arrayListOf()

        // A null selected index falls back to premise 0; an index out of range throws.
        val selectedPremise = premiseResult.premises[premiseResult.selectedPremiseIndex ?: 0]
        if (selectedPremise.accounts.isNotEmpty()) {
            selectedPremise.accounts.forEach { accountList ->
                // only the first account of each group is collected
                customerAccountsList.add(accountList.first().accountId)
            }
        }

        // Throws NoSuchElementException if the selected premise has no accounts, as does an empty
        // group above. With groups [[A1,A2],[B1]] the list is [A1,B1] and A1 becomes the contract
        // id.
        val contractId = customerAccountsList.first()
        return CardRegisterRequest(
            newCard.cardNumber,
            newCard.expiryDate,
            newCard.cvv,
            newCard.issueNumber,
            Account(contractId, newCard.amount)
        )
    }
}
