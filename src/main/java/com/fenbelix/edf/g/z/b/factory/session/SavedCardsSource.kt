/*
 * Contract for a saved-card store: replace or clear the list, read it as a Single, query
 * existence.
 */
package com.fenbelix.edf.g.z.b.factory.session

import com.fenbelix.edf.view.dashboard.payment.card.details.model.CardUiModel

import io.reactivex.Single

interface SavedCardsSource {
    fun setSavedCards(cards: List<CardUiModel>)
    fun clearCards(): Boolean
    fun getSavedCards(): Single<List<CardUiModel>>
    fun hasSavedCards(): Boolean
}
