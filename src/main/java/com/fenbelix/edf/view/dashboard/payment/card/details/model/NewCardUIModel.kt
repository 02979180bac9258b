/*
 * Holds the amount, card number, expiry, CVV and issue number entered for a new card as a
 * Parcelable.
 */
package com.fenbelix.edf.view.dashboard.payment.card.details.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class NewCardUIModel(
    val amount: String = "",
    val cardNumber: String = "",
    val expiryDate: MonthYear,
    val cvv: String = "",
    val issueNumber: String = ""
) : Parcelable
