package com.fenbelix.edf.view.dashboard.payment.card.details.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

import com.fenbelix.edf.data.remote.model.request.payment.mapper.CardType

/**
 * UI model for a payment card.
 */
@Parcelize
data class CardUiModel(
    val cardDigits: String,
    val cardType: CardType,
    val cardExpiry: MonthYear,
    val validFrom: String,
    val cardToken: String,
    val isAutoTopUp: String?,
    val isSelected: Boolean = false,
    var isAutoTopUpCardText: Boolean = false,
    val accounts: List<String> = ArrayList()
) : Parcelable
