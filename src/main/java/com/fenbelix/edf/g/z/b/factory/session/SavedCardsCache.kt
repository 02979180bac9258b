/*
 * Keeps saved payment cards in a BehaviorSubject seeded with defaultCards and mirrors whether any
 * exist in the shared top-level hasCards flag.
 */
package com.fenbelix.edf.g.z.b.factory.session

import com.fenbelix.edf.view.dashboard.payment.card.details.model.CardUiModel

import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

class SavedCardsCache @Inject constructor() : SavedCardsSource {

    private val cardsSubject: BehaviorSubject<List<CardUiModel>> = BehaviorSubject.createDefault(defaultCards)

    override fun setSavedCards(cards: List<CardUiModel>) {
        hasCards = cards.isNotEmpty()
        cardsSubject.onNext(cards)
    }

    override fun clearCards(): Boolean {
        setSavedCards(defaultCards)
        // setSavedCards already sets false for the empty defaultCards, so this returns false every
        // time.
        hasCards = false
        return hasCards
    }

    override fun hasSavedCards(): Boolean = hasCards

    override fun getSavedCards(): Single<List<CardUiModel>> = cardsSubject.distinctUntilChanged().firstOrError()
}
