package com.fenbelix.edf.view.dashboard.payment.card.details.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * UI model for a list of payment cards.
 */
@Parcelize
data class CardsListUI(
    val savedCards: List<CardUiModel> = emptyList()
): Parcelable
