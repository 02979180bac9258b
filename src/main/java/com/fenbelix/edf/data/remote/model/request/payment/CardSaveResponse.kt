/*
 * Holds only the outcome text returned after saving a card.
 */
package com.fenbelix.edf.data.remote.model.request.payment

data class CardSaveResponse(
    val outcome: String
)
