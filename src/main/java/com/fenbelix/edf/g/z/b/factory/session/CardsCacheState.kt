/*
 * Shared card flag and empty default list used by SavedCardsCache.
 */
package com.fenbelix.edf.g.z.b.factory.session

import com.fenbelix.edf.view.dashboard.payment.card.details.model.CardUiModel

var hasCards: Boolean = false
val defaultCards = listOf<CardUiModel>()
