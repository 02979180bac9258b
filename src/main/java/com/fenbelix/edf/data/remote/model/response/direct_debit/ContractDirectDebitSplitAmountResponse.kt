/*
 * Holds one contract's direct debit split details, keeping tariff, rate, charge and register
 * values as strings.
 */
package com.fenbelix.edf.data.remote.model.response.direct_debit

/**
 * Only tariffComparisonRate, division and isProductChange may be null; paperlessDisc,
 * directdebDisc and isNoticeGiven are booleans, while jointInvoiceDisc is a string.
 */
data class ContractDirectDebitSplitAmountResponse(
    val contract: String,
    val fuelName: String,
    val contractEndDate: String,
    val tariffDescription: String,
    val paymentType: String,
    val agreedAmount: String,
    val sitepassw: String,
    val moveOutDate: String,
    val finalMeterRead: String,
    val paperlessDisc: Boolean,
    val directdebDisc: Boolean,
    val jointInvoiceDisc: String,
    val tariffType: String,
    val registerUnitRate: String,
    val standingCharge: String,
    val registerNumber: String,
    val registerType: String,
    val tariffComparisonRate: String?,
    val division: String?,
    val isProductChange: String?,
    val isNoticeGiven: Boolean
)
