/*
 * Names the two screens the amount step can lead to, each carrying the entered amount.
 */
package com.fenbelix.edf.view.dashboard.payment.amount

import com.fenbelix.edf.view.dashboard.payment.card.details.model.CardUiModel

internal sealed class Destination {
    data class SelectedCard(val paymentAmount: String?, val cards: List<CardUiModel>) : Destination()
    data class CardDetails(val paymentAmount: String?) : Destination()
}
