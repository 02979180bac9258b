/*
 * Per-account top-up settings after mapping: flags become booleans and amounts lose leading zeros,
 * while dates and limits stay raw strings.
 */
package com.fenbelix.edf.topup.local

import com.fenbelix.edf.view.dashboard.payment.card.details.model.CardUiModel

/**
 * cardData is mutable and left null by the mapper.
 */
data class GetAutoTopUpOrLbaAccountLocal(
    val account: String,
    val contract: String,
    val division: String,
    val lowBalanceThreshold: String,
    val hasLowBalanceAlert: Boolean,
    val hasEmergencyCreditAlert: String,
    val hasAutoTopUpSet: Boolean,
    val autoTopUpAmount: String,
    val nonDisconnecProfile: String,
    val minTopUpAmount: String,
    val maxTopUpAmount: String,
    val ValidFromDate: String,
    val ValidToDate: String,
    var cardData : CardUiModel? = null
)
